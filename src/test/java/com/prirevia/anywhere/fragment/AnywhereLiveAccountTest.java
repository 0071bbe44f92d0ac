/*
 * Tests AnyWhereActivity's live tab: a scanned push URL, and signing in to the platform that
 * LivePlatformStub serves. open() starts that platform with a user name and two switches, and
 * points KuaiShowSDK2's PLATFORM_URL at it. It then connects a PF1360 camera through
 * AnyWhereFileListActivityTest.connect and waits until the live fragment has read the camera.
 * signIn() taps the account control and then the platform button. Each test checks the fragment's
 * views, the toasts, or the rtmp path the camera saved. No CameraRule is used because the camera
 * is connected directly.
 */
package com.prirevia.anywhere.fragment;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereActivity;
import com.prirevia.anywhere.mainactivity.AnyWhereFileListActivityTest;
import com.prirevia.anywhere.mainactivity.ScanActivity;
import com.prirevia.prirevia360star.ShadowGifViewUtils;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;
import com.prirevia.stubs.camera.CameraStub;
import com.prirevia.stubs.liveplatform.LivePlatformStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The live tab's push URL: a scanned code, and the live-platform account against its stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class AnywhereLiveAccountTest {
    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
    private CameraStub cam;
    private LivePlatformStub platform;
    private AnyWhereActivity main;
    private AnywhereJcLiveFragment live;

    @After
    public void close() throws Exception {
        cam.close();
        platform.close();
    }

    /** The main screen of a camera of the anywhere family, on the live tab, with the platform at its stand-in. */
    private void open(boolean canStream, boolean mustVerify) throws Exception {
        platform = LivePlatformStub.start("stub_user", canStream, mustVerify);
        // Set before the camera and screen are made, so every KuaiShowSDK2 call from the tab goes
        // to this platform.
        ReflectionHelpers.setStaticField(KuaiShowSDK2.class, "PLATFORM_URL", platform.url());
        cam = CameraStub.start("--model", "PF1360", "--ping-to", "127.0.0.1:0");
        AnyWhereFileListActivityTest.connect(app, cam);
        // frames only as the test's clock moves (see AnyWhereActivityTest)
        ShadowChoreographer.setPaused(true);
        main = Robolectric.buildActivity(AnyWhereActivity.class).setup().get();
        live = (AnywhereJcLiveFragment) main.getSupportFragmentManager().findFragmentByTag("live");
        long end = System.currentTimeMillis() + 1500; // the tab reads the camera a second after it is made
        // All three must hold at once: the fragment is visible, at least 1.5 s of wall time has
        // passed, and no loading dialog shows. The time check keeps the wait from ending before
        // the tab's delayed read has begun.
        waitFor("the camera's settings", () -> live.isVisible() && System.currentTimeMillis() > end && !main.loadingView.isShowing());
    }

    private String text(int id) {
        return ((TextView) live.getView().findViewById(id)).getText().toString();
    }

    private String cameraPath() {
        // Reads the rtmp config stored on the camera, so assertions see what reached the camera
        // rather than what the view shows.
        return cam.state("config").getJSONObject("rtmp").getString("path");
    }

    private void signIn() throws InterruptedException {
        live.getView().findViewById(R.id.anywhereLiveMainKuaiShouUserInfoOPT).performClick();
        // The first tap signs in. The label then shows the user name that was passed to
        // LivePlatformStub.start.
        waitFor("the user's name", () -> text(R.id.anywhereLiveMainKuaiShouUserInfoText).equals("stub_user"));
        live.getView().findViewById(R.id.anywhereLivePTKuaiShou).performClick();
        // picking the platform saves the settings behind the loading dialog
        waitFor("the platform's settings saved", () -> !main.loadingView.isShowing());
    }

    @Test
    public void aScannedCodeFillsTheUrlAndIsSaved() throws Exception {
        open(true, false);
        live.getView().findViewById(R.id.anywhereLiveBtnUrlSaoYiSao).performClick();
        // The scan button starts ScanActivity; this call takes its intent off the queue.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // ScanActivity is built and torn down once with that intent, so it must start from it. Its
        // result is then delivered directly.
        Robolectric.buildActivity(ScanActivity.class, scan).setup().pause().stop().destroy();
        // receiveResult hands main the result as if ScanActivity had returned it, with the scanned
        // text under the zxing result key.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "rtmp://127.0.0.1:1935/live/scanned"));
        assertEquals("rtmp://127.0.0.1:1935/live/scanned", text(R.id.anywhereLiveUrlText));
        waitFor("the camera's push URL", () -> "rtmp://127.0.0.1:1935/live/scanned".equals(cameraPath()));
    }

    @Test
    public void signingInShowsTheUserAndUnbindingClearsIt() throws Exception {
        open(true, false);
        signIn();
        // The control's tag records the binding: "haveBind" after signing in, "noBind" after the
        // second tap.
        assertEquals("haveBind", live.getView().findViewById(R.id.anywhereLiveMainKuaiShouUserInfoOPT).getTag());
        live.getView().findViewById(R.id.anywhereLiveMainKuaiShouUserInfoOPT).performClick();
        waitFor("the account gone", () -> "noBind".equals(live.getView().findViewById(R.id.anywhereLiveMainKuaiShouUserInfoOPT).getTag()));
        assertEquals("", text(R.id.anywhereLiveMainKuaiShouUserInfoText));
        // A new KuaiShowSDK2 under the same name finds no user, so unbinding cleared the stored
        // account and not only the view.
        assertFalse(new KuaiShowSDK2(app, "mainKS2").checkUser());
    }

    @Test
    public void thePlatformsPushUrlGoesToTheCamera() throws Exception {
        open(true, false);
        signIn();
        // With canStream true, the platform's push URL ends up as the camera's rtmp path.
        waitFor("the platform's push URL", () -> platform.pushUrl().equals(cameraPath()));
    }

    @Test
    public void anAccountThatMayNotStreamIsTold() throws Exception {
        open(false, false);
        signIn();
        waitFor("the notice", () -> ShadowToast.showedToast(app.PM.gt("无直播权限")));
        // With canStream false, a toast is shown and the camera's path stays empty.
        assertEquals("", cameraPath());
    }

    @Test
    public void anAccountThatMustVerifyIsSentToVerify() throws Exception {
        open(true, true);
        signIn();
        // With mustVerify true, nextScreen waits for the started intent, which only comes after
        // the platform has answered.
        Intent page = nextScreen(main);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(platform.url() + "/face_verify", page.getDataString());
        waitFor("the notice", () -> ShadowToast.showedToast(LivePlatformStub.VERIFY_MSG));
    }
}
