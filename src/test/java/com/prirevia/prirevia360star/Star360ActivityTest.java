/*
 * Drives Star360Activity and the screens it opens under Robolectric against a CameraStub. The
 * checks cover labels, the preview, live streaming, the mode and tab buttons, the mask,
 * disconnects, the clock, rotation, PPS notices, muted notices, playback with the album, and state
 * restore. connect() gives each test a fresh EventBus, starts the stub, and connects the app
 * through CameraRule.connect360. Every activity built through open() goes into opened, so close()
 * can tear them all down with close360 before the stub stops. waitUntil steps the paused main
 * looper and real time together, because the stub answers on other threads while UI work waits in
 * the looper. cam.state reads what the camera recorded, so tests assert on both the screen and the
 * camera.
 */
package com.prirevia.prirevia360star;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.CameraRule;
import com.prirevia.anywhere.CustomApplication;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereFileListActivity;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.mainactivity.Star360Activity;
import com.prirevia.prirevia360star.mainactivity.Star360HuiKanVrPlayerActivity;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;
import com.prirevia.stubs.camera.CameraStub;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/** The 360 camera's main screen against the camera stand-in, entered as ConnectActivity.doLogin enters it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class Star360ActivityTest {
    /**
     * Passed to the stub and to connect360, and read back from the identity label.
     */
    private static final String SN = "S360TEST01";
    private CameraStub cam;
    private CustomApplication app;
    /**
     * Every controller built here, in build order, for close() to destroy. A test that destroys
     * one itself removes it first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void connect() throws Exception {
        // a bus of this test's own: the shared one may hold a main-thread delivery that an earlier test's looper dropped
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        cam = CameraStub.start("--sn", SN, "--ping-to", "127.0.0.1:0");
        app = (CustomApplication) RuntimeEnvironment.getApplication();
        CameraRule.connect360(app, cam, SN);
    }

    @After
    public void close() throws InterruptedException {
        // Screens are torn down while the stub is still up. Then the stub stops, screens still
        // closing are drained, and the retriever's static frames are cleared.
        CameraRule.close360(app, opened);
        cam.close();
        CameraRule.drainClosedScreens();
        ShadowMediaMetadataRetriever.reset();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume before the controller is recorded.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private Star360Activity openMain() {
        Star360Activity a = open(Star360Activity.class, null);
        // bindUI shows the camera's current mode
        waitUntil(() -> a.findViewById(R.id.star360MainBtnLive).isSelected());
        return a;
    }

    /** Runs the main looper, 20 ms of the app's clock a step, until done holds; 30 s at most. */
    static void waitUntil(BooleanSupplier done) {
        // Sleeping as well as idling matters: replies come from other threads in real time, while
        // idleFor only moves the looper's clock. The condition is checked before each step, so one
        // already true costs nothing; the assertion fails when the 1500th step would begin.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapping the interrupt keeps waitUntil free of checked exceptions.
                throw new AssertionError(e);
            }
        }
    }

    /** A click, then the main looper's turn (the playback screen's buttons take one click per turn). */
    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The duration row's HH:MM:SS in seconds; -1 while it shows none. */
    private static int shownSeconds(android.app.Activity a) {
        String[] hms = text(a, R.id.star360MainDiskInfo1Content).split(":");
        // Fewer than three parts, as with an empty label, give -1. "01:02:03" gives 1·3600 + 2·60
        // + 3 = 3723.
        return hms.length < 3 ? -1 : Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    private int runningTime() {
        // running_time as the stub last recorded it under mode_select_info.
        return cam.state("mode_select_info").getIntValue("running_time");
    }

    private Object exec(String method) {
        // What the stub recorded for that method, or null until the app has sent it.
        return cam.state("exec").get(method);
    }

    @Test
    public void identityLabelsShowTheCamera() {
        Star360Activity a = openMain();
        assertEquals(SN, text(a, R.id.star360MainLblShebeibianhao));
        assertEquals("127.0.0.1", text(a, R.id.star360MainLblIpdizhi));
        // The firmware label shows the version string the stub reports.
        assertEquals("0.0.0-stub", text(a, R.id.star360MainLblGujianbanbenhao));
    }

    @Test
    public void previewPlaysTheCameraRtspUrl() {
        Star360Activity a = openMain();
        IjkVideoView v = a.findViewById(R.id.video_view);
        // The player got the camera's RTSP preview URL, is playing, and carries the tag set on a
        // successful start.
        assertEquals("rtsp://127.0.0.1:8554/prev", v.getVideoURI().toString());
        assertTrue(v.isPlaying());
        assertEquals("播放成功", v.getTag());
    }

    @Test
    public void playButtonStartsCountsAndStopsLiveStreaming() {
        Star360WSRtmp rtmp = app.Prirevia360StarPM.star360WSRtmp;
        // A non-empty stream location is saved first; an empty one is refused (see
        // emptyRtmpUrlIsRefused).
        rtmp.setStream_location("rtmp://127.0.0.1/live/key");
        assertTrue(app.Prirevia360StarPM.setRtmp(rtmp));
        Star360Activity a = openMain();
        View play = a.findViewById(R.id.star360MainPlayGif);
        play.performClick();
        waitUntil(() -> exec("mode_select_exec") != null);
        // The first click sends start as the only parameter.
        assertEquals("[\"start\"]", String.valueOf(exec("mode_select_exec")));
        // the duration shown counts on from the camera's running_time: never ahead of it, at most two seconds behind
        waitUntil(() -> shownSeconds(a) >= 2);
        int shown = shownSeconds(a), camera = runningTime();
        // Shown 2 s with the camera at 3 s passes; shown 3 s with the camera at 2 s fails as
        // ahead.
        assertTrue(shown + " s shown, camera at " + camera + " s", shown <= camera && camera - shown <= 2);

        play.performClick();
        waitUntil(() -> "[\"stop\"]".equals(String.valueOf(exec("mode_select_exec"))));
        // After stop, curStreamIsUse returns to 0 and the duration row is cleared, so shownSeconds
        // would give -1.
        waitUntil(() -> app.Prirevia360StarPM.curStreamIsUse == 0 && text(a, R.id.star360MainDiskInfo1Content).isEmpty());
    }

    @Test
    public void emptyRtmpUrlIsRefused() {
        Star360Activity a = openMain();
        a.findViewById(R.id.star360MainPlayGif).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请输入正确的直播地址。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal comes before anything is sent to the camera.
        assertNull(exec("mode_select_exec"));
    }

    @Test
    public void modeButtonsSendTheMode() {
        Star360Activity a = openMain();
        for (int id : new int[] {R.id.star360MainBtnPhoto, R.id.star360MainBtnVideo}) {
            // Config is snapshotted before each click, so the wait needs the camera's config to
            // change, not only the button.
            JSONObject before = cam.state("config");
            a.findViewById(id).performClick();
            waitUntil(() -> a.findViewById(id).isSelected() && !cam.state("config").equals(before));
        }
        // the live mode goes to the camera as its stream mode (the app's log of what it sent)
        assertFalse(app.Prirevia360StarWSM.log.contains("mode_select_set_save"));
        a.findViewById(R.id.star360MainBtnLive).performClick();
        waitUntil(() -> a.findViewById(R.id.star360MainBtnLive).isSelected() && app.Prirevia360StarWSM.log.contains("mode_select_set_save"));
    }

    @Test
    public void tabButtonsSwitchTheTabContent() {
        Star360Activity a = openMain();
        // The fragment tags expected to be the only one shown after each of the four buttons.
        String[][] tabs = {{"cs"}, {"sz"}, {"yy"}, {"live"}};
        int[] buttons = {R.id.star360MainTabBtnCS, R.id.star360MainTabBtnSZ, R.id.star360MainTabBtnYY, R.id.star360MainTabBtnJC};
        for (int i = 0; i < buttons.length; i++) {
            String tag = tabs[i][0];
            Button b = a.findViewById(buttons[i]);
            b.performClick();
            // shown must equal the one tag exactly, so the other three fragments must be hidden.
            waitUntil(() -> b.isSelected() && shown(a).equals(tag));
        }
    }

    private static String shown(Star360Activity a) {
        String tag = "";
        // Tags of every non-hidden fragment are joined, so two visible fragments would give a
        // combined string and fail equals.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) tag += f.getTag();
        }
        return tag;
    }

    @Test
    public void maskButtonTogglesTheMask() {
        Star360Activity a = openMain();
        View mask = a.findViewById(R.id.star360MainPlayerZheZhao);
        // The mask starts hidden, and each click flips it at once, with no looper turn.
        assertEquals(View.GONE, mask.getVisibility());
        a.findViewById(R.id.star360MainBtnZhezhao).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        a.findViewById(R.id.star360MainBtnZhezhao).performClick();
        assertEquals(View.GONE, mask.getVisibility());
    }

    @Test
    public void disconnectClosesTheSocketAndReturns() {
        Star360Activity a = openMain();
        // Removed from opened because this test destroys it itself, so close() does not destroy it
        // again.
        ActivityController<?> c = opened.remove(0);
        a.findViewById(R.id.star360MainBtnBreak).performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertFalse(app.Prirevia360StarWSM.isConnect);
        // Waits until the stub's push returns 0 for a ping sent after the disconnect.
        waitUntil(() -> cam.push("{\"jsonrpc\":\"2.0\",\"method\":\"ping\"}") == 0);
    }

    @Test
    public void losingTheCameraClosesTheScreen() {
        Star360Activity a = openMain();
        // Stopping the stub drops the socket; the screen must notice and finish on its own.
        cam.close();
        waitUntil(a::isFinishing);
    }

    @Test
    public void clockIsSetOnEntry() {
        openMain();
        // The call arrives asynchronously after entry, so it is waited for before being read.
        waitUntil(() -> exec("datetime_exec") != null);
        JSONArray sent = (JSONArray) exec("datetime_exec");
        assertEquals("set_datetime", sent.getString(0));
        // Accepts an ISO-style date and time with an offset written with or without a colon.
        assertTrue(sent.getString(1).matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d[+-]\\d\\d:?\\d\\d"));
        // Setting the clock also leaves the camera's datetime mode on manual.
        assertEquals("manual", cam.state("datetime").getString("mode"));
    }

    @Test
    public void rotatingGivesThePlayerTheFullHeightThenItsTwoToOneBoxAgain() {
        Star360Activity a = openMain();
        View player = a.findViewById(R.id.star360MainPlayerContent);
        for (String turn : new String[] {"+land", "+port"}) {
            // The qualifier change is applied to the device, and configurationChange delivers it
            // to the open screen.
            RuntimeEnvironment.setQualifiers(turn);
            opened.get(0).configurationChange();
            android.util.DisplayMetrics d = a.getResources().getDisplayMetrics();
            // Landscape expects the full screen height, portrait a 2:1 box; a 1080-pixel-wide
            // screen gives 540.
            int height = turn.equals("+land") ? d.heightPixels : d.widthPixels / 2;
            waitUntil(() -> player.isShown() && player.getHeight() == height && player.getWidth() == d.widthPixels);
        }
    }

    @Test
    public void ppsSyncNoticeShowsThePpsLabel() {
        Star360Activity a = openMain();
        View pps = a.findViewById(R.id.star360MainLblPPSInfo);
        assertEquals(View.GONE, pps.getVisibility());
        // pps_sync with valid true shows the label; valid false hides it again.
        cam.push("{\"jsonrpc\":\"2.0\",\"method\":\"pps_sync\",\"params\":{\"valid\":true}}");
        waitUntil(() -> pps.getVisibility() == View.VISIBLE);
        cam.push("{\"jsonrpc\":\"2.0\",\"method\":\"pps_sync\",\"params\":{\"valid\":false}}");
        waitUntil(() -> pps.getVisibility() == View.GONE);
    }

    @Test
    public void noticesKeepDontShowAgain() {
        Star360Activity a = openMain();
        // The notices are shown by calling their methods directly, not through a camera event.
        a.showAnywhereZengWenKaiQiAlert();
        assertTrue(a.star360ZengWenKaiQiAlert.isShowing());
        a.star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_checkbox.setChecked(true);
        // Ticking the checkbox before closing stores the choice; the no button here and the yes
        // button below both keep it.
        a.star360ZengWenKaiQiAlert.star360_zengwenkaiqiialert_button_no.performClick();
        assertFalse(a.star360ZengWenKaiQiAlert.isShowing());
        a.showAnywhereZengWenKaiQiAlert();
        // Once muted, the show call leaves the notice closed.
        assertFalse(a.star360ZengWenKaiQiAlert.isShowing());

        a.showAnywhereHdmiPrevAlert();
        a.star360HdmiPrevAlert.star360_hdminprevalert_checkbox.setChecked(true);
        a.star360HdmiPrevAlert.star360_hdminprevalert_button_yes.performClick();
        a.showAnywhereHdmiPrevAlert();
        assertFalse(a.star360HdmiPrevAlert.isShowing());
    }

    @Test
    public void lastCaptureOpensThePlaybackScreenWhichStepsDeletesAndOpensTheAlbum() throws Exception {
        // Empty files are enough, since thumbnails come from the frames registered below.
        File day = new File(cam.mediaDir(), "2024-05-06");
        day.mkdirs();
        String[] names = {"VIDEO_0001.mp4", "VIDEO_0002.mp4"};
        for (String n : names) {
            new java.io.FileOutputStream(new File(day, n)).close();
            FileModel f = new FileModel();
            f.setDate(day.getName());
            f.setName(n);
            f.setIp("127.0.0.1");
            f.setPort(cam.port());
            f.setHttpSecret(app.Prirevia360StarPM.httpSecret);
            // Each FileModel gets the same fields the app will fill, so getImageUrl yields the
            // exact key the app asks the retriever for.
            ShadowMediaMetadataRetriever.addFrame(f.getImageUrl(), new HashMap<>(), 1, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        }
        Star360Activity a = openMain();
        View last = a.findViewById(R.id.star360MainLastImage);
        // The last-capture view stays hidden until the screen has a capture to show.
        waitUntil(() -> last.getVisibility() == View.VISIBLE);
        last.performClick();
        // getNextStartedActivity removes the intent, so later checks see only newer ones.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Star360HuiKanVrPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("star360mainA", started.getStringExtra("myFromActivity"));

        // Everything up to the last slash and any query string is stripped, leaving the file name.
        // Which of the two files opens first is not assumed.
        String first = ((FileModel) started.getSerializableExtra("myData")).getImageUrl().replaceAll(".*/|\\?.*", "");
        String second = first.equals(names[0]) ? names[1] : names[0];

        Star360HuiKanVrPlayerActivity p = open(Star360HuiKanVrPlayerActivity.class, started);
        assertEquals(first, text(p, R.id.star360HuiKanVrPlayerMingcheng));
        click(p, R.id.star360HuiKanVrPlayerRight);
        // Right steps to the other file and left steps back.
        assertEquals(second, text(p, R.id.star360HuiKanVrPlayerMingcheng));
        click(p, R.id.star360HuiKanVrPlayerLeft);
        assertEquals(first, text(p, R.id.star360HuiKanVrPlayerMingcheng));
        // The GL view's background is set once the current file's frame has loaded.
        waitUntil(() -> p.findViewById(R.id.star360HuiKanVrPlayerGlView).getBackground() != null);

        click(p, R.id.star360HuiKanVrPlayerShanchu);
        // The delete alert's positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deleted file is gone from the stub's folder, and the screen moves to the one that
        // remains.
        waitUntil(() -> !new File(day, first).exists() && text(p, R.id.star360HuiKanVrPlayerMingcheng).equals(second));

        // the album (the file list), whose back leads to this family's main screen
        click(p, R.id.star360HuiKanVrPlayerXiangce);
        // The album is built from the intent the album button started.
        AnyWhereFileListActivity album = open(AnyWhereFileListActivity.class, shadowOf(p).getNextStartedActivity());
        click(album, R.id.anywhereFileListFanhui);
        // Back from the album starts this family's main screen and then finishes the album.
        assertEquals(Star360Activity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        waitUntil(album::isFinishing);
    }

    @Test
    public void aDisconnectFromAnOldSocketLeavesTheNewScreenOpen() {
        Star360Activity a = openMain();
        // An unrelated socket, never the one the manager currently uses.
        okhttp3.WebSocket old = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:1/").build(), new WebSocketListener() {
        });
        // Close and failure callbacks for a socket other than the current one must leave the
        // connection and the screen alone.
        app.Prirevia360StarWSM.onClosed(old, 4099, "主动关闭连接");
        app.Prirevia360StarWSM.onFailure(old, new java.io.IOException("closed"), null);
        waitUntil(() -> true);
        assertTrue(app.Prirevia360StarWSM.isConnect);
        assertFalse(a.isFinishing());
        // Cancelled here because nothing else owns this socket.
        old.cancel();
    }

    @Test
    public void recreatedScreenFindsAllItsFragments() {
        openMain();
        Bundle saved = new Bundle();
        // The open screen's state is saved and a second screen is built from it, which must find
        // its restored fragments again for updatePlayButton and the tab switch to work.
        opened.get(0).saveInstanceState(saved);
        ActivityController<Star360Activity> c = Robolectric.buildActivity(Star360Activity.class).setup(saved);
        opened.add(c);
        Star360Activity a = c.get();
        a.updatePlayButton("live", 0);
        a.findViewById(R.id.star360MainTabBtnYY).performClick();
        waitUntil(() -> shown(a).equals("yy"));
    }
}
