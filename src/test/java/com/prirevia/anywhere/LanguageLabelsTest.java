/*
 * Checks the labels of the connect screen, the anywhere main screen and the 360 screen under a
 * Chinese locale and under the default one. open() walks the app's own path from the launcher
 * through camera selection and Connect to AnyWhereActivity. It then connects a second CameraStub
 * as the 360 camera and builds Star360Activity. texts() joins several views' labels with "|" so
 * that one assertion covers a whole row. close() shuts the 360 screen and drains its posted work
 * before that camera is closed.
 */
package com.prirevia.anywhere;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.mainactivity.ConnectActivity;
import com.prirevia.anywhere.mainactivity.StartPageActivity;
import com.prirevia.prirevia360star.ShadowGifViewUtils;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.stubs.camera.CameraStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/** A new user's connect screen and both main screens, on a Chinese phone and on an English one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class LanguageLabelsTest {
    @Rule
    public CameraRule cam = new CameraRule();

    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
    private ConnectActivity connect;
    private AnyWhereActivity anywhere;
    private ActivityController<Star360Activity> star360;
    private CameraStub star360Camera;

    @Before
    public void framesFollowTheClock() {
        // Pausing here, before any screen is built, means no screen runs frames except as waitFor
        // advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() throws InterruptedException {
        // star360 and star360Camera are null when open() stopped before making them, so close()
        // undoes only what was made.
        if (star360 != null) {
            CameraRule.close360(app, List.of(star360));
            CameraRule.drainClosedScreens();
        }
        if (star360Camera != null) star360Camera.close();
    }

    /** The launcher, the connect screen and the anywhere camera it connects to; then the 360 screen as ConnectActivity enters it. */
    private void open() throws Exception {
        // The anywhere camera is started through the rule so its pings reach the port the connect
        // screen listens on.
        cam.start("--model", "PF1360");
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        connect = Robolectric.buildActivity(ConnectActivity.class, nextScreen(splash)).setup().get();
        CameraRule.selectCamera(connect);
        connect.findViewById(R.id.btnConnect).performClick();
        anywhere = Robolectric.buildActivity(AnyWhereActivity.class, nextScreen(connect)).setup().get();
        waitFor("the tabs", () -> anywhere.findViewById(R.id.anywhereCSLblEVMode) != null);

        // This second camera is connected directly by connect360 and is never chosen from the
        // list.
        star360Camera = CameraStub.start("--ping-to", "127.0.0.1:0");
        CameraRule.connect360(app, star360Camera, "S360LANG");
        // Built without an intent, after connect360 has set app.CurrentCam and the 360 connection.
        star360 = Robolectric.buildActivity(Star360Activity.class).setup();
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // The separator goes in only after the first label, so ids showing "A" and "B" give
            // "A|B". Each id must be a TextView, or the cast throws.
            s.append(s.length() == 0 ? "" : "|").append(((TextView) a.findViewById(id)).getText());
        }
        return s.toString();
    }

    private String star360Head() {
        return texts(star360.get(), R.id.star360MainBtnBreak, R.id.star360MainTabBtnJC, R.id.star360MainTabBtnCS,
                R.id.star360MainTabBtnSZ, R.id.star360MainTabBtnYY);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChinesePhoneShowsTheLayoutsChineseLabels() throws Exception {
        open();
        assertEquals("连接", texts(connect, R.id.btnConnect));
        assertEquals("曝光模式|SIP服务器ID", texts(anywhere, R.id.anywhereCSLblEVMode, R.id.anywhereLiveGB28181SIPFuWuQiIDLabel));
        assertEquals("断开|基础设置|参数设置|相机设置|语音设置", star360Head());
        assertEquals("倒装", texts(star360.get(), R.id.star360LiveAnZhuangFangShi1));
    }

    @Test
    public void anEnglishPhoneShowsTheTranslations() throws Exception {
        open();
        assertEquals("Connect", texts(connect, R.id.btnConnect));
        assertEquals("Exposure Mode", texts(anywhere, R.id.anywhereCSLblEVMode));
        // The expected Break label keeps its spaces, so the resource text must match exactly.
        assertEquals("  off |Basic|Advanced|Cam Settings|Voice Settings", star360Head());
    }
}
