/*
 * Tests for the video tab of the 360 screen, built on the Star360TabTest helpers tab, kept, pick
 * and waitUntil. Each test clicks settings on the fragment and waits, through kept, for the
 * camera's saved JSON to show the new value. Settings inside the "config" object's mp4 member go
 * through the mp4 helper. The opposite direction is also covered: values placed in
 * Prirevia360StarPM before opening must show as the selected buttons and wheel positions.
 */
package com.prirevia.prirevia360star.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.obj.WSVideo;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;

import org.junit.Test;

public class Star360JcVideoFragmentTest extends Star360TabTest {
    private Star360JcVideoFragment video;

    /**
     * lock is handed to the base class so its later waits use this fragment's own lock.
     */
    private void open() {
        video = tab(R.id.star360MainBtnVideo, "video");
        lock = video.lock;
    }

    /**
     * Waits until the "config" JSON has an mp4 object that passes done; the null check runs first,
     * so done never receives null.
     */
    private JSONObject mp4(java.util.function.Predicate<JSONObject> done) {
        return kept("config", c -> c.getJSONObject("mp4") != null && done.test(c.getJSONObject("mp4"))).getJSONObject("mp4");
    }

    @Test
    public void codecStitchingBitDepthResolutionFpsBitrateSplitStabilisation() {
        open();
        video.star360VideoJiNeiPinJieKaiqi.performClick();
        mp4(v -> v.getBooleanValue("stitching"));
        // H265 and 10-bit are awaited together because they form one codec string, h265-main10.
        video.star360VideoCodecH265.performClick();
        video.star360VideoSeShen10bit.performClick();
        mp4(v -> "h265-main10".equals(v.getString("codec")));
        video.star360VideoFenBianLv6K.performClick();
        mp4(v -> v.getIntValue("w") == 5760);
        video.star360VideoFPS25.performClick();
        mp4(v -> v.getIntValue("fps") == 25);
        // Wheel index 3 of the bitrate list gives 10240 kbps, and index 1 of the split list gives
        // 1200.
        pick(video.star360VideoMalvWV, 3);
        mp4(v -> v.getIntValue("kbps") == 10240);
        pick(video.star360VideoFenDuanJianGeWV, 1);
        mp4(v -> v.getIntValue("split_duration") == 1200);
        video.star360VideoMixSteadyKaiqi.performClick();
        mp4(v -> v.getBooleanValue("stabilization"));
    }

    @Test
    public void anEmptyCustomBitrateFailsItsSaveAndThePreviewRestarts() {
        open();
        // The mic volume placed in app state is 5, but the audio save the camera keeps must carry
        // 70.
        Star360WSAudio quiet = new Star360WSAudio();
        quiet.setVolume(5);
        app.Prirevia360StarPM.setMic(quiet);
        video.star360VideoMalvTextZiDingYi.setText("");
        // The last MalvList entry is the custom bitrate row; with its text empty, the save stops
        // partway, and playerStart shows the preview was restarted anyway.
        pick(video.star360VideoMalvWV, video.MalvList.size() - 1);
        kept("audio", a -> a.getIntValue("volume") == 70); // the save's first step, before getData fails
        assertTrue(activity.playerStart);
    }

    @Test
    public void muteAndSharpness() {
        open();
        video.star360VideoYingPin.performClick();
        kept("audio", a -> a.getIntValue("volume") == 0);
        video.star360VideoSharpnessKaiqi.performClick();
        kept("video_capture_image_param", p -> p.getIntValue("sharpness") == 1);
    }

    @Test
    public void stabilisationRowHidesWithoutTheGyroTemplate() {
        // notZh lives on the shared application, so the finally block restores it even when the
        // wait fails.
        app.Prirevia360StarPM.notZh = true;
        try {
            open();
            waitUntil(() -> video.star360VideoMixSteady.getVisibility() == View.GONE);
        } finally {
            app.Prirevia360StarPM.notZh = false;
        }
    }

    @Test
    public void savedValuesShowOnOpen() {
        WSVideo saved = new WSVideo();
        saved.setType("mp4");
        saved.setTemplate("builtin_template_1");
        saved.setStitching(true);
        saved.setCodec("h264");
        saved.setW(5760);
        saved.setH(2880);
        saved.setFps(25);
        saved.setKbps(10240);
        saved.setSplit_duration(1800);
        app.Prirevia360StarPM.setVideo(saved);
        open();
        waitUntil(() -> video.star360VideoFenBianLv6K.isSelected());
        assertTrue(video.star360VideoCodecH264.isSelected() && video.star360VideoFPS25.isSelected());
        assertEquals(3, video.star360VideoMalvWV.getSelectedPosition());
        assertEquals(2, video.star360VideoFenDuanJianGeWV.getSelectedPosition());
    }
}
