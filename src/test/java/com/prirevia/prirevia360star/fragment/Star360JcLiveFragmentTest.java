/*
 * Exercises the live-streaming tab: protocol choice, push address, bitrate limits, codec, scene,
 * GB28181 SIP fields, audio, mounting and sharpness, plus sign-in against a local
 * LivePlatformStub. open opens tab 0 and hands the fragment's lock to the base class for its
 * waits. rtmp wraps kept so that one key of the "rtmp" object is compared as text against any
 * expected value. Settings stored through Prirevia360StarPM before open must show up as selected
 * or visible views once the tab is built.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;
import com.prirevia.prirevia360star.otherview.LiveModeAutoLocateHorizontalView;
import com.prirevia.prirevia360star.tool.KuaiShowSDK2;
import com.prirevia.stubs.liveplatform.LivePlatformStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class Star360JcLiveFragmentTest extends Star360TabTest {
    private Star360JcLiveFragment live;

    private void open() {
        live = tab(0, "live");
        lock = live.lock;
    }

    /** Settles the protocol selector on position, as a swipe does. */
    private void selectMode(int position) {
        // The selector's private listener is called by hand, so only the final selection callback
        // runs, with no scrolling of the view itself.
        LiveModeAutoLocateHorizontalView.OnSelectedPositionChangedListener l = ReflectionHelpers.getField(live.star360LiveMoShiSelect, "listener");
        l.selectedPositionChanged(position);
    }

    private JSONObject rtmp(String key, Object value) {
        // String.valueOf lets ints, booleans and text share one check: 20 * 1024 * 1024 becomes
        // "20971520" and false becomes "false", matched against getString of the same key.
        return kept("rtmp", r -> String.valueOf(value).equals(r.getString(key)));
    }

    @Test
    public void platformAccountsSignInAndUnbind() throws Exception {
        // try-with-resources closes the stub even when an assertion fails, and its URL goes into
        // the static PLATFORM_URL before open so the tab reaches the stub.
        try (LivePlatformStub platform = LivePlatformStub.start("stub_user", true, false)) {
            ReflectionHelpers.setStaticField(KuaiShowSDK2.class, "PLATFORM_URL", platform.url());
            open();
            live.star360LiveMainKuaiShouUserInfoOPT.performClick();
            // Bind state is read from the button's tag, which moves between "haveBind" and
            // "noBind" only after the stub answers, hence the polling.
            waitUntil(() -> "haveBind".equals(live.star360LiveMainKuaiShouUserInfoOPT.getTag()));
            assertEquals("stub_user", live.star360LiveMainKuaiShouUserInfoText.getText().toString());
            // A second click on the same button unbinds, and the shown user name becomes the empty
            // string.
            live.star360LiveMainKuaiShouUserInfoOPT.performClick();
            waitUntil(() -> "noBind".equals(live.star360LiveMainKuaiShouUserInfoOPT.getTag()));
            assertEquals("", live.star360LiveMainKuaiShouUserInfoText.getText().toString());
            // The sub-stream button signs in on its own, so only its own text is awaited.
            live.star360LiveSubKuaiShouUserInfoOPT.performClick();
            waitUntil(() -> "stub_user".equals(live.star360LiveSubKuaiShouUserInfoText.getText().toString()));
        }
    }

    @Test
    public void protocolRtspThenGb28181() {
        open();
        selectMode(1);
        kept("mode_select", m -> "Rtsp".equals(m.getString("main_stream")));
        selectMode(2);
        kept("mode_select", m -> "Gb28181".equals(m.getString("main_stream")));
    }

    @Test
    public void pushUrl() {
        open();
        type(live::keyBoardShow, live::keyBoardHide, live.star360LiveUrlText, "rtmp://127.0.0.1/live/k1");
        // Typing only the URL leaves the bitrate at 8 * 1024 * 1024 = 8388608, read from the same
        // object that carries the URL.
        assertEquals(8 * 1024 * 1024, rtmp("stream_location", "rtmp://127.0.0.1/live/k1").getIntValue("video_bitrate"));
    }

    @Test
    public void resolutionFpsCustomBitrateCodecSceneAutorun() {
        open();
        live.star360LiveFenBianLv6K.performClick();
        // Only the resolution part is matched here because the frame-rate suffix still holds the
        // earlier choice; after FPS25 the whole string must read 5760x2880@25.
        kept("rtmp", r -> r.getString("video_mode").startsWith("5760x2880@"));
        live.star360LiveFPS25.performClick();
        rtmp("video_mode", "5760x2880@25");
        // The last MalvList entry is the custom one, and the typed 20 is saved as 20 * 1024 *
        // 1024.
        pick(live.star360LiveMalvWV, live.MalvList.size() - 1);
        type(live::keyBoardShow, live::keyBoardHide, live.star360LiveMalvTextZiDingYi, "20");
        rtmp("video_bitrate", 20 * 1024 * 1024);
        live.star360LiveCodecH265.performClick();
        rtmp("video_codec", "H265");
        live.star360LivePaiSheChangJing3.performClick();
        rtmp("video_stitch_lut", "builtin_template_4");
        live.star360LiveAutoRunGuanbi.performClick();
        rtmp("stream_start_on_startup", false);
    }

    @Test
    public void customBitrateOverTheLimitIsClamped() {
        open();
        pick(live.star360LiveMalvWV, live.MalvList.size() - 1);
        type(live::keyBoardShow, live::keyBoardHide, live.star360LiveMalvTextZiDingYi, "100");
        // 100 is over the cap, so the save holds 80 * 1024 * 1024 = 83886080 and the field's own
        // text is rewritten to 80.
        rtmp("video_bitrate", 80 * 1024 * 1024);
        assertEquals("80", live.star360LiveMalvTextZiDingYi.getText().toString());
    }

    @Test
    public void anEmptyCustomBitrateFailsItsSaveAloudAndTheNextRefreshFillsInTheCap() {
        open();
        // Position 0 gives a known start of 1024 * 1024 before the custom field is cleared.
        pick(live.star360LiveMalvWV, 0);
        rtmp("video_bitrate", 1024 * 1024);
        live.keyBoardShow(); // the field is emptied while the keyboard is up
        live.star360LiveMalvTextZiDingYi.setText("");
        // Moving to the custom entry while its field is empty ends in the toast being waited for;
        // settled then waits on the lock, and the activity's player must still be running.
        pick(live.star360LiveMalvWV, live.MalvList.size() - 1);
        waitUntil(() -> ShadowToast.showedToast("操作失败"));
        settled(lock);
        assertTrue(activity.playerStart);
        // The next save, here from the 30 fps button, writes the 80 cap as the bitrate and puts 80
        // back into the empty field.
        live.star360LiveFPS30.performClick();
        rtmp("video_bitrate", 80 * 1024 * 1024);
        assertEquals("80", live.star360LiveMalvTextZiDingYi.getText().toString());
    }

    @Test
    public void transcodingSendsTheSubStream() {
        open();
        live.star360LiveJiNeiZhuanMaKaiqi.performClick();
        // The aux stream must read Rtmp before the sub resolution and sub URL are set.
        kept("mode_select", m -> "Rtmp".equals(m.getString("aux_stream")));
        live.star360LiveSubFenBianLv2K.performClick();
        type(live::keyBoardShow, live::keyBoardHide, live.star360LiveSubUrlText, "rtmp://127.0.0.1/live/sub");
        // The aux object must carry both the typed sub URL and video_source "Prev", while the 2K
        // sub resolution appears in the main rtmp object as prev_video_width 1920.
        kept("aux_rtmp", a -> "rtmp://127.0.0.1/live/sub".equals(a.getString("aux_stream_location")) && "Prev".equals(a.getString("video_source")));
        rtmp("prev_video_width", 1920);
    }

    @Test
    public void platformPresetFillsTheUrl() {
        open();
        // The preset URL is taken from the field, so the test only holds that it starts with rtmp
        // and is saved unchanged.
        live.star360LivePTYoutube.performClick();
        String url = live.star360LiveUrlText.getText().toString();
        assertTrue(url, url.startsWith("rtmp"));
        rtmp("stream_location", url);
    }

    @Test
    public void gb28181SipFields() {
        open();
        selectMode(2);
        kept("mode_select", m -> "Gb28181".equals(m.getString("main_stream")));
        // All six SIP fields are filled between one keyboard show and hide; the wait keys on
        // server_host and the other five are asserted on that same saved object.
        live.keyBoardShow();
        live.star360LiveGB28181SIPFuWuQiIDText.setText("34020000002000000001");
        live.star360LiveGB28181SIPFuWuQiDiZhiText.setText("127.0.0.1");
        live.star360LiveGB28181SIPFuWuQiDuanKouText.setText("5061");
        live.star360LiveGB28181SIPYongHuMingText.setText("34020000001320000001");
        live.star360LiveGB28181MimaText.setText("pw");
        live.star360LiveGB28181XinTiaoZhouQiText.setText("30");
        live.keyBoardHide();
        JSONObject g = kept("gb28181", x -> "127.0.0.1".equals(x.getString("server_host")));
        assertEquals("34020000002000000001", g.getString("server_user"));
        assertEquals(5061, g.getIntValue("server_port"));
        assertEquals("34020000001320000001", g.getString("client_user"));
        assertEquals("pw", g.getString("auth_passwd"));
        assertEquals(30, g.getIntValue("heart_beat_interval"));
        // The transport is changed after the first save, so TCP is awaited in a later gb28181
        // object.
        live.star360LiveGB28181ChuanShuXieYiTCP.performClick();
        kept("gb28181", x -> "TCP".equals(x.getString("transport_protocol")));
    }

    @Test
    public void audioSourceVolumeAndMute() {
        open();
        live.star360LiveYinyuanLinein.performClick();
        kept("audio", a -> "External".equals(a.getString("audio_source")));
        // The same button toggles volume: the first click saves 0, the second 100.
        live.star360LiveYingPin.performClick();
        kept("audio", a -> a.getIntValue("volume") == 0);
        live.star360LiveYingPin.performClick();
        kept("audio", a -> a.getIntValue("volume") == 100);
    }

    @Test
    public void mountInvertedThenUpright() {
        open();
        // Mount 1 saves vertical_reverse true, and mount 0 turns it back to false.
        live.star360LiveAnZhuangFangShi1.performClick();
        kept("stitch_transform", t -> t.getBooleanValue("vertical_reverse"));
        live.star360LiveAnZhuangFangShi0.performClick();
        kept("stitch_transform", t -> !t.getBooleanValue("vertical_reverse"));
    }

    @Test
    public void sharpness() {
        open();
        live.star360LiveSharpnessKaiqi.performClick();
        kept("video_streaming_image_param", p -> p.getIntValue("sharpness") == 1);
    }

    @Test
    public void savedValuesShowIncludingTranscodingAndAllFourScenes() {
        // The aux stream and a 6K video mode are stored and currentState is called before open;
        // the tab must then show transcoding on, 6K selected and scene buttons 2 and 3 visible.
        Star360WSModeSelect m = app.Prirevia360StarPM.star360WSModeSelect;
        m.setAux_stream("Rtmp");
        app.Prirevia360StarPM.setModeSelect(m);
        app.Prirevia360StarPM.star360WSRtmp.setVideo_mode("5760x2880@30");
        app.Prirevia360StarPM.setRtmp(app.Prirevia360StarPM.star360WSRtmp);
        app.Prirevia360StarPM.currentState();
        open();
        assertTrue(live.star360LiveJiNeiZhuanMaKaiqi.isSelected());
        assertTrue(live.star360LiveFenBianLv6K.isSelected());
        assertEquals(View.VISIBLE, live.star360LivePaiSheChangJing2.getVisibility());
        assertEquals(View.VISIBLE, live.star360LivePaiSheChangJing3.getVisibility());
    }
}
