/*
 * Drives AnyWhereActivity and its tabs against a CameraStub camera and checks both the views and
 * the camera's stored state. open() starts the camera once per test and connects app.WSM if it is
 * not connected. It fills app.PM and app.CurrentCam as a connect does, and returns a new screen
 * only after its tabs have read the camera. A second open() in the same test reuses the camera and
 * the connection, so the second screen shows what the first one saved. click() waits out the
 * loading dialog that a save raises, and config() reads one mode's section of the camera's config.
 */
package com.prirevia.anywhere.mainactivity;

import static com.prirevia.anywhere.CameraRule.nextScreen;
import static com.prirevia.anywhere.CameraRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.fragment.AnywhereJcLiveFragment;
import com.prirevia.prirevia360star.ShadowGifViewUtils;
import com.prirevia.prirevia360star.obj.PingResult;
import com.prirevia.prirevia360star.otherview.WheelView;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;

/** The anywhere cameras' main screen and its tabs against the camera stand-in (models other than the 360 one). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class AnyWhereActivityTest {
    @Rule
    public CameraRule cam = new CameraRule();

    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

    /** Frames only as the test's clock moves: a hidden mode list keeps asking for a scroll it cannot make. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    static int image(ImageView v) {
        // Returns the resource id the drawable was created from, or 0 when the view has none, so
        // tests can compare against R.drawable ids.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Connects to a camera of this model as ConnectActivity.doLogin does and opens the screen once it has read the camera. */
    private AnyWhereActivity open(String model) throws Exception {
        // Only the first call in a test starts the camera. Later calls keep it, whatever model
        // they pass.
        if (cam.camera == null) {
            cam.start("--model", model);
        }
        PingResult p = new PingResult();
        p.setIp("127.0.0.1");
        p.setWs_http_port(cam.camera.port());
        p.setModel(model);
        p.setSn("STUB0001");
        // The connection is opened once and kept, so a second open() goes straight to building a
        // new screen.
        if (!app.WSM.isConnect) {
            app.WSM.reOpen(p.getWSUrl());
            waitFor("the connection", () -> app.WSM.isConnect);
        }
        app.PM.rtspUrl = p.getRtspUrl();
        app.CurrentCam = p;
        AnyWhereActivity a = Robolectric.buildActivity(AnyWhereActivity.class).setup().get();
        long end = System.currentTimeMillis() + 4000; // the tabs read the camera a second after they are made, then fill in
        // Three things must hold together: the first template is loaded, at least four seconds of
        // wall time have passed since building, and no loading dialog shows.
        waitFor("the camera's state", () -> app.PM.templateList[0] != null && System.currentTimeMillis() > end && !a.loadingView.isShowing());
        return a;
    }

    /** Clicks and waits until the save it starts has ended. */
    private static void click(AnyWhereActivity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        // The dialog is checked only after the click, so a click that starts no save passes at
        // once.
        waitFor("the save", () -> !a.loadingView.isShowing());
    }

    private static boolean selected(Activity a, int... ids) {
        for (int id : ids) {
            // Returns false at the first unselected view; with no ids it returns true.
            if (!a.findViewById(id).isSelected()) return false;
        }
        return true;
    }

    private static boolean fixed(JSONObject range) {
        return range.getIntValue("lowerlimit") == range.getIntValue("upperlimit");
    }

    private JSONObject config(String type) {
        return cam.camera.state("config").getJSONObject(type);
    }

    @Test
    public void connectingOpensTheMainScreenOnTheLiveTab() throws Exception {
        // This test goes through ConnectActivity itself rather than open(), so the rule starts the
        // camera that discovery must find.
        cam.start("--model", "PF1360");
        ConnectActivity c = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        CameraRule.selectCamera(c);
        c.findViewById(R.id.btnConnect).performClick();
        Intent next = nextScreen(c);
        AnyWhereActivity a = Robolectric.buildActivity(AnyWhereActivity.class, next).setup().get();
        // The play button reaching its live drawable is the sign that the live tab has finished
        // setting up.
        waitFor("the play button", () -> image(a.anywhereMainPlayGif) == R.drawable.play_live);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("live").isVisible());
        assertTrue(selected(a, R.id.anywhereMainBtnLive, R.id.anywhereMainTabBtnJC));
        assertEquals("rtsp://127.0.0.1:8554/prev", a.mVideoView.getVideoURI().toString());
        assertEquals("STUB0001", ((TextView) a.findViewById(R.id.anywhereMainLblShebeibianhao)).getText().toString());
    }

    @Test
    public void thePlayButtonStartsAndStopsTheCurrentModeAndFollowsInUse() throws Exception {
        AnyWhereActivity a = open("PF1360");
        // The first tap starts the current mode on the camera and the second stops it. In between,
        // the overlay is shown and PM.curStreamIsUse is 1.
        a.anywhereMainPlayGif.performClick();
        waitFor("the running button", () -> image(a.anywhereMainPlayGif) == R.drawable.play_live_sel);
        assertEquals("started", cam.camera.state("mode_select_info").getString("state"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.anywhereLiveZheZhao).getVisibility());
        assertEquals(1, app.PM.curStreamIsUse);

        a.anywhereMainPlayGif.performClick();
        waitFor("the idle button", () -> image(a.anywhereMainPlayGif) == R.drawable.play_live);
        assertEquals("stopped", cam.camera.state("mode_select_info").getString("state"));
        assertEquals(View.GONE, a.findViewById(R.id.anywhereLiveZheZhao).getVisibility());
    }

    @Test
    public void photoSettingsAreSentAndReadBack() throws Exception {
        AnyWhereActivity a = open("EF2361"); // a model with PPS/GPS
        click(a, R.id.anywhereMainBtnPhoto);
        waitFor("the photo button", () -> image(a.anywhereMainPlayGif) == R.drawable.play_photo);
        for (int id : new int[] {R.id.anywherePhotoFenBianLv6K, R.id.anywherePhotoPaiSheChangJing1, R.id.anywherePhotoMoShiAutop,
                R.id.anywherePhotoMixSteadyKaiqi, R.id.anywherePhotoSharpnessKaiqi, R.id.anywherePhotoPPSKaiqi, R.id.anywherePhotoTongBuFangXiangHou}) {
            click(a, id);
        }
        JSONObject jpeg = config("jpeg");
        assertEquals("jpeg", jpeg.getString("type"));
        // Values are read from the camera after all the saves: the 6K button gives width 6400, and
        // the first scene button gives builtin_template_2.
        assertEquals(6400, jpeg.getIntValue("w"));
        assertEquals("builtin_template_2", jpeg.getString("template"));
        assertEquals(0, jpeg.getIntValue("num"));
        assertEquals(1, jpeg.getIntValue("burst"));
        assertTrue(jpeg.getBooleanValue("stabilization") && jpeg.getBooleanValue("stitching"));
        assertEquals(1, cam.camera.state("image_capture_image_param").getIntValue("sharpness"));
        assertTrue(cam.camera.state("pps_enable").getBooleanValue("enable"));
        assertEquals(-1, cam.camera.state("gps_config").getIntValue("sync_mode")); // backward

        // A second screen on the same camera and connection must come back on the photo tab with
        // every choice selected.
        AnyWhereActivity b = open("EF2361");
        waitFor("the photo tab", () -> b.getSupportFragmentManager().findFragmentByTag("photo").isVisible());
        waitFor("the settings read back", () -> selected(b, R.id.anywherePhotoFenBianLv6K, R.id.anywherePhotoPaiSheChangJing1,
                R.id.anywherePhotoMoShiAutop, R.id.anywherePhotoMixSteadyKaiqi, R.id.anywherePhotoSharpnessKaiqi, R.id.anywherePhotoPPSKaiqi,
                R.id.anywherePhotoTongBuFangXiangHou));
        assertEquals("模板2", ((TextView) b.findViewById(R.id.anywherePhotoPaiSheChangJing1)).getText().toString());

        // Choosing DNG saves a dng config and switches the play button to the DNG drawable.
        click(b, R.id.anywherePhotoTuXiangGeShiDNG);
        assertEquals("dng", config("dng").getString("type"));
        waitFor("the dng button", () -> image(b.anywhereMainPlayGif) == R.drawable.play_dng);
    }

    @Test
    public void videoSettingsAndTheMicAreSentAndReadBack() throws Exception {
        AnyWhereActivity a = open("PF1360");
        click(a, R.id.anywhereMainBtnVideo);
        // 8K, 20 fps, H.265 and the audio button, each saved on its own.
        for (int id : new int[] {R.id.anywhereVideoFenBianLv8K, R.id.anywhereVideoFPS20, R.id.anywhereVideoCodecH265, R.id.anywhereVideoYingPin}) {
            click(a, id);
        }
        JSONObject mp4 = config("mp4");
        assertEquals(7680, mp4.getIntValue("w"));
        assertEquals(20, mp4.getIntValue("fps"));
        assertEquals("h265", mp4.getString("codec"));
        // The audio tap turned the camera's mic volume to 0.
        assertEquals(0, cam.camera.state("mic").getIntValue("volume"));
        waitFor("the video button", () -> image(a.anywhereMainPlayGif) == R.drawable.play_video && selected(a, R.id.anywhereMainBtnVideo));

        AnyWhereActivity b = open("PF1360");
        // The audio button's state is read through its tag, which must no longer be
        // anywhere_btn_yinpin once the mic is off.
        waitFor("the settings read back", () -> selected(b, R.id.anywhereVideoFenBianLv8K, R.id.anywhereVideoFPS20, R.id.anywhereVideoCodecH265)
                && !"anywhere_btn_yinpin".equals(b.findViewById(R.id.anywhereVideoYingPin).getTag()));
    }

    @Test
    public void liveSettingsAreSentForEachModeWithTheUrlTheCameraReturns() throws Exception {
        AnyWhereActivity a = open("PF1365"); // a model with HDMI
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        for (String mode : new String[] {"rtmpserver", "rtsp", "gb28181", "srt", "hdmi", "rtmp"}) {
            live.setZhiBoXieYi(mode); // what a swipe on the mode list settles on
            live.save();
            // The wait also requires PM.curState to equal the mode, so a save that ends before the
            // camera reports the mode does not count.
            waitFor(mode, () -> !a.loadingView.isShowing() && app.PM.curState.equals(mode));
            assertEquals(mode, config(mode).getString("type"));
            if (mode.equals("rtsp")) {
                // For rtsp, the URL field shows the URL the camera returned, here its main stream
                // on port 8554.
                assertEquals("rtsp://127.0.0.1:8554/main", live.anywhereLiveUrlText.getText().toString().trim());
            }
        }
        // Saving the hdmi mode during the loop enabled the HDMI output in the camera's hdmi
        // config.
        assertTrue(config("hdmi").getJSONObject("hdmi_interface").getBooleanValue("enable"));

        live.anywhereLiveUrlText.setText("rtmp://127.0.0.1:1935/live/");
        ((TextView) a.findViewById(R.id.anywhereLiveCodeText)).setText("key1");
        for (int id : new int[] {R.id.anywhereLiveRtmpDiYanShiDiYanShi, R.id.anywhereLiveJiNeiZhuanMaKaiqi, R.id.anywhereLiveAutoRunKaiqi, R.id.anywhereLiveYingPin}) {
            click(a, id);
        }
        JSONObject rtmp = config("rtmp");
        assertEquals("rtmp://127.0.0.1:1935/live/key1", rtmp.getString("path"));
        assertTrue(rtmp.getBooleanValue("rtmp_low_latency"));
        assertEquals("rtmp", rtmp.getJSONObject("aux").getString("type"));
        JSONObject autorun = cam.camera.state("autorun");
        // On this HDMI model, both autorun flags are true after the single Autorun tap in rtmp
        // mode.
        assertTrue(autorun.getBooleanValue("rtmp") && autorun.getBooleanValue("hdmi"));
        assertEquals(0, cam.camera.state("mic").getIntValue("volume"));
    }

    @Test
    public void switchingToSrtWith60MbPickedTakesTheTopSrtRate() throws Exception {
        AnyWhereActivity a = open("PF1360");
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        WheelView rates = a.findViewById(R.id.anywhereLiveMalvWV);
        rates.selectIndex(5); // 60Mb: in the SRT list its place is the custom entry, and the custom field is empty
        ((TextView) a.findViewById(R.id.anywhereLiveMalvTextZiDingYi)).setText("");
        live.setZhiBoXieYi("srt");
        // Switching to srt moves the wheel to 40Mb instead of the empty custom entry.
        assertEquals("40Mb", rates.getItems().get(rates.getSelectedPosition()));
        live.save();
        waitFor("srt", () -> !a.loadingView.isShowing() && app.PM.curState.equals("srt"));
        // 40Mb is saved as 40 × 1024 = 40960 kbps.
        assertEquals(40960, config("srt").getIntValue("kbps"));
    }

    @Test
    public void readingTheCameraLeavesTheModeListOnTheCamerasMode() throws Exception {
        AnyWhereActivity a = open("PF1360");
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        RecyclerView modes = a.findViewById(R.id.anywhereLiveMoShiSelect);
        live.setData(app.PM.rtmp);
        // Waits for the first smooth scroll to end, so the next two setData calls start from rest.
        waitFor("the mode list at rest", () -> modes.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        live.setData(app.PM.srt); // as the tab fills in what it read: srt, rtmp, then the camera's mode
        live.setData(app.PM.rtmp);
        waitFor("the mode list at rest", () -> modes.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The list must settle on rtmp, the last mode given, and not on srt, which started
        // scrolling first.
        assertEquals("rtmp", live.nowSelLiveMode());
    }

    @Test
    public void hdmiAutorunIsReadBackForTheHdmiMode() throws Exception {
        AnyWhereActivity a = open("PF1365");
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        live.setZhiBoXieYi("hdmi");
        // With hdmi chosen, the Autorun tap saves hdmi autorun. The new screen below must then
        // show Autorun selected.
        click(a, R.id.anywhereLiveAutoRunKaiqi);
        AnyWhereActivity b = open("PF1365");
        waitFor("autorun on", () -> selected(b, R.id.anywhereLiveAutoRunKaiqi));
        assertTrue(cam.camera.state("autorun").getBooleanValue("hdmi"));
    }

    @Test
    public void aCameraWithoutHdmiGetsNoHdmiModeNorOutput() throws Exception {
        AnyWhereActivity a = open("PF1360");
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        live.setZhiBoXieYi("hdmi"); // not in the list: falls back to the first mode
        assertEquals("rtmp", live.nowSelLiveMode());
        click(a, R.id.anywhereLiveAutoRunKaiqi);
        // On a model without HDMI, the Autorun tap leaves hdmi_interface disabled in the rtmp
        // config.
        assertFalse(config("rtmp").getJSONObject("hdmi_interface").getBooleanValue("enable"));
    }

    @Test
    public void exposureAndWhiteBalanceAreSentReadBackAndReset() throws Exception {
        AnyWhereActivity a = open("PF1360");
        // The tab tap is not waited on. The manual-exposure tap then saves ISO and shutter as
        // fixed ranges.
        a.findViewById(R.id.anywhereMainTabBtnCS).performClick();
        a.findViewById(R.id.anywhereCSEVModeShouDongBaoGuang).performClick(); // manual: ISO and shutter fixed
        // The same save also sets the white balance lower limit to 1, and both must be seen at the
        // camera.
        waitFor("the exposure", () -> fixed(cam.camera.state("exposure").getJSONObject("iso")) && cam.camera.state("whitebalance").getIntValue("lowerlimit") == 1);
        waitFor("the save's end", () -> !a.loadingView.isShowing()); // it keeps its lock a little past its two sends
        a.findViewById(R.id.anywhereCSBaiPingHengRiguang).performClick();
        waitFor("the white balance", () -> fixed(cam.camera.state("whitebalance")));
        JSONObject ev = cam.camera.state("exposure");
        assertTrue(fixed(ev.getJSONObject("shutter")));
        String readout = String.format("EV:%d　ISO:%d", ev.getIntValue("exposurevalues"), ev.getJSONObject("iso").getIntValue("lowerlimit"));
        waitFor("the EV/ISO readout", () -> a.anywhereMainLblCSInfo.getText().toString().equals(readout));

        AnyWhereActivity b = open("PF1360");
        waitFor("the settings read back", () -> selected(b, R.id.anywhereCSEVModeShouDongBaoGuang, R.id.anywhereCSBaiPingHengRiguang));
        b.findViewById(R.id.anywhereMainTabBtnCS).performClick();
        // Reset must make both ranges non-fixed again and select the automatic buttons.
        b.findViewById(R.id.anywhereCSBtnReset).performClick();
        waitFor("the reset", () -> !fixed(cam.camera.state("whitebalance")) && !fixed(cam.camera.state("exposure").getJSONObject("iso")));
        assertTrue(selected(b, R.id.anywhereCSEVModeZiDongBaoGuang, R.id.anywhereCSBaiPingHengZidong));
    }

    @Test
    public void voiceIntercomFieldsAreSentAndItsStatusShows() throws Exception {
        AnyWhereActivity a = open("PF1360");
        a.findViewById(R.id.anywhereMainTabBtnYY).performClick();
        ((TextView) a.findViewById(R.id.anywhereYYPinDaoText)).setText("channel-7");
        a.findViewById(R.id.anywhereYYYuYinPingTaiSW).performClick();
        a.findViewById(R.id.anywhereYYYuYinDuiJiangKaiQi).performClick();
        waitFor("the intercom", () -> cam.camera.state("intercom").getBooleanValue("isenabled"));
        assertEquals("channel-7", cam.camera.state("intercom").getString("channelid"));
        // Waits for the exact status text the app sets after the intercom is enabled.
        waitFor("the status label", () -> a.anywhereMainLblYYInfo.getText().toString().equals("语音状态：连接失败"));
        assertEquals(View.VISIBLE, a.anywhereMainLblYYStateInfo.getVisibility());
    }

    /** (A scanned code, result 138, is AnywhereLiveAccountTest's.) */
    @Test
    public void pickedPictureAndFilesReachTheirFields() throws Exception {
        AnyWhereActivity a = open("PF1360");
        AnywhereJcLiveFragment live = (AnywhereJcLiveFragment) a.getSupportFragmentManager().findFragmentByTag("live");
        // A temp file gives the picked path a file that exists.
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        Uri uri = Uri.parse("content://gallery.test/images/7");
        // The resolver returns this cursor for the uri. Its single row has the file path in the
        // DATA column at index 0, and every other column gives -1.
        shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() { // the gallery's row for the picture
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return column.equals(MediaStore.Images.Media.DATA) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return picture.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        });
        // Request code 11 is taken as the cover picture. The path ends up in the image control's
        // tag and in KuaiShowSDK2's stored image URL.
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(picture.getAbsolutePath(), live.anywhereLiveMainKuaiShouIMGOPT.getTag());
        assertEquals(picture.getAbsolutePath(), new KuaiShowSDK2(a, "mainKS2").getImageUrl());

        File cert = File.createTempFile("cert", ".txt");
        Files.write(cert.toPath(), "CERT-123".getBytes());
        // Request code 22 reads the picked file's content into the certificate view's tag.
        a.onActivityResult(22, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cert)));
        assertEquals("CERT-123", a.findViewById(R.id.anywhereYYLblShangChuanFangShiShouGongCertificate).getTag());
        // app.needExit is still 0 after both results.
        assertEquals(0, app.needExit);
    }
}
