/*
 * Two tests of ConnectActivity, each with its camera started by the CameraRule. The first goes
 * from StartPageActivity to the connect screen, selects the camera and clicks Connect. It then
 * checks the English refusal dialog, and that no 360 connection was made and no screen was
 * started. The second skips the click: it sets currentInterfaceversion by reflection as the click
 * would, and calls doLogin on its own thread. It then builds Star360Activity, waits for the
 * camera's serial to show, and checks that the other connection, app.WSM, stays down.
 */
package com.prirevia.prirevia360star.mainactivity;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.selectCamera;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.ShadowGifViewUtils;
import com.prirevia.prirevia360star.obj.PingResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The older 360 splash and connect screen: the list check has never got the list, so Connect is refused. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    @Rule
    public CameraRule cam = new CameraRule();

    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

    @Test
    public void fromItsSplashAnEnglishPhoneIsRefusedInEnglishWithoutTheList() throws Exception {
        cam.start("--sn", "CAM-OLD-1");
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class, nextScreen(splash)).setup().get();
        selectCamera(a);
        a.findViewById(R.id.btnConnect).performClick();

        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog refusal = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // These strings are compared as English text, which matches Robolectric's default en-US
        // locale.
        assertEquals("Prompt", refusal.getTitle().toString());
        assertEquals("The control software needs to connect to the network to update the service data", refusal.getMessage().toString());
        // Together with the next three asserts, this shows the refusal came without a connection:
        // the serial is not in the list, the 360 WebSocket is not connected, and
        // peekNextStartedActivity() gives null because no activity was started.
        assertFalse(a.laoLaiUtil.checkListNotGet());
        assertFalse(a.laoLaiUtil.inList("CAM-OLD-1"));
        assertFalse(app.Prirevia360StarWSM.isConnect);
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowGifViewUtils.class)
    public void pastTheListCheckDoLoginOpensStar360ActivityOnThe360Connection() throws Exception {
        cam.start("--sn", "CAM-OLD-2");
        ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        PingResult p = selectCamera(a);
        // what the Connect click sets behind the list check
        ReflectionHelpers.setField(a, "currentInterfaceversion", p.getInterfaceversion());
        // doLogin declares InterruptedException and may block, so it runs off the main thread,
        // which stays free to build and drain the next screen.
        new Thread(() -> {
            try {
                a.doLogin(p, "", p.getInterfaceversion(), "");
            } catch (InterruptedException ignored) {
            }
        }).start();

        // Built right after the thread starts; the wait on the serial text then covers however
        // long doLogin takes.
        Star360Activity main = Robolectric.buildActivity(Star360Activity.class, nextScreen(a)).setup().get();
        TextView serial = main.findViewById(R.id.star360MainLblShebeibianhao);
        waitFor("the camera's serial", () -> serial.getText().toString().equals("CAM-OLD-2"));
        assertFalse(main.isFinishing());
        assertFalse(app.WSM.isConnect);
        // The screen and socket this test opened are shut here, in this order, before the rule's
        // own teardown runs after the method.
        main.finish();
        app.Prirevia360StarWSM.webSocket.cancel();
        CameraRule.drainClosedScreens();
    }
}
