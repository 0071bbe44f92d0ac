/*
 * Launches the app the way the launcher would, inside Robolectric, and prints each screen's
 * visible views. run() resolves the launcher intent and starts the CameraRule camera. It then
 * builds the first activity, follows nextScreen to the second one and waits for its list to fill
 * before printing. start() turns any intent's component name into an activity class by reflection,
 * and the two print methods walk the decor view depth-first. The field is a @Rule so that its
 * before() has pointed discovery at this test's port before any activity is built.
 */
package com.prirevia.anywhere;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app from the manifest's launcher, as Android starts it, with the camera stand-in on this
 * machine; run by RunApp, not a test of its own. The session starts each screen the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    @Rule
    public CameraRule cam = new CameraRule();

    @Test
    public void run() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        System.out.println("application: " + ctx.getClass().getName());
        System.out.println("launcher:    " + launch.getComponent().getClassName());
        // The camera is started before the splash screen is built, so it is already pinging when
        // the connect screen looks for it.
        System.out.println("camera:      127.0.0.1:" + cam.start().port());
        Activity splash = start(launch);
        print(splash);
        Activity connect = start(nextScreen(splash));
        RecyclerView list = connect.findViewById(R.id.datalist);
        waitFor("the camera in the list", () -> list.getChildCount() > 0);
        print(connect);
    }

    /**
     * Builds whichever activity class the intent names, so the session follows the app's own
     * choice of next screen. setup() takes it through create, start, resume and visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void print(Activity a) {
        System.out.println("--- screen: " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView(), 0);
    }

    static void print(View v, int depth) {
        // Hidden views and everything below them are skipped, because the recursion stops here.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only views with a positive id are named. Views with id 0 or View.NO_ID print no id.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views with neither id nor text are not printed, but their children still are, one level
        // deeper. So depth counts tree levels, not printed lines.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }
}
