/*
 * Follows the launcher path: StartPageActivity is built from the package's launch intent. The test
 * checks that the splash image shows and that the splash records itself as the current activity,
 * then waits for it to start ConnectActivity and finish. The connect screen is then built from
 * that intent, to check that it records itself too and shows its button text in English.
 */
package com.prirevia.anywhere.mainactivity;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {
    @Rule
    public CameraRule cam = new CameraRule();

    @Test
    public void launcherShowsTheSplashThenTheConnectScreen() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.startImgBG).getVisibility());
        assertEquals("startpageactivity", app.CurrentActivity);
        // Right after setup nothing has been started yet; the next screen comes later.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = nextScreen(splash);
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has handed over.
        waitFor("the splash to finish", splash::isFinishing);
        ConnectActivity connect = Robolectric.buildActivity(ConnectActivity.class, next).setup().get();
        assertEquals("connectactivity", app.CurrentActivity);
        // the splash set English for this English-speaking device
        assertEquals("Connect", ((Button) connect.findViewById(R.id.btnConnect)).getText().toString());
    }
}
