/*
 * Holds push-stream settings: main video mode, codec and bitrate, preview video values, a target
 * location, a retry delay and a start flag. VWidth, VHeight and VFPS derive their numbers on each
 * call by passing video_mode to the inherited splitWHFPS. The other members are plain stored
 * fields. It shares the video and preview field set with Star360WSRtsp and adds stream_location
 * and stream_retry_delay.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSRtmp extends Star360WSParamsBase {
    /**
     * The only input to VWidth, VHeight and VFPS; it starts null because it has no initialiser.
     */
    private String video_mode;
    private String video_stitch_lut;
    private String video_codec;
    private int video_bitrate;
    /**
     * Starts false; the preview fields that follow have their own initialisers, independent of
     * this flag.
     */
    private boolean prev_video_override_on_start = false;
    /**
     * The preview defaults are 1920 by 960, "H264" and 2000, the same values used in Star360WSRtsp
     * and Star360WSGB28181.
     */
    private int prev_video_width = 1920;
    private int prev_video_height = 960;
    private String prev_video_codec = "H264";
    private int prev_video_bitrate = 2000;
    /**
     * Starts null; this is the one destination string the class stores.
     */
    private String stream_location;
    /**
     * Defaults to 3000 with no unit in code; the setter stores any int, including 0 or a negative
     * value.
     */
    private int stream_retry_delay = 3000;
    /**
     * Starts false by Java default.
     */
    private boolean stream_start_on_startup;

    /**
     * Re-runs splitWHFPS on the current video_mode each time and returns element 0.
     */
    public int VWidth() {
        return splitWHFPS(video_mode)[0];
    }

    /**
     * Returns element 1 of a fresh split of video_mode.
     */
    public int VHeight() {
        return splitWHFPS(video_mode)[1];
    }

    /**
     * Returns element 2, so all three V methods index the same array layout.
     */
    public int VFPS() {
        return splitWHFPS(video_mode)[2];
    }


    public String getVideo_mode() {
        return video_mode;
    }

    /**
     * Setting a new mode string changes the next results of VWidth, VHeight and VFPS, because none
     * of them caches a value.
     */
    public void setVideo_mode(String video_mode) {
        this.video_mode = video_mode;
    }

    public String getVideo_stitch_lut() {
        return video_stitch_lut;
    }

    public void setVideo_stitch_lut(String video_stitch_lut) {
        this.video_stitch_lut = video_stitch_lut;
    }

    public String getVideo_codec() {
        return video_codec;
    }

    public void setVideo_codec(String video_codec) {
        this.video_codec = video_codec;
    }

    public int getVideo_bitrate() {
        return video_bitrate;
    }

    public void setVideo_bitrate(int video_bitrate) {
        this.video_bitrate = video_bitrate;
    }

    public boolean isPrev_video_override_on_start() {
        return prev_video_override_on_start;
    }

    public void setPrev_video_override_on_start(boolean prev_video_override_on_start) {
        this.prev_video_override_on_start = prev_video_override_on_start;
    }

    public int getPrev_video_width() {
        return prev_video_width;
    }

    public void setPrev_video_width(int prev_video_width) {
        this.prev_video_width = prev_video_width;
    }

    public int getPrev_video_height() {
        return prev_video_height;
    }

    public void setPrev_video_height(int prev_video_height) {
        this.prev_video_height = prev_video_height;
    }

    public String getPrev_video_codec() {
        return prev_video_codec;
    }

    public void setPrev_video_codec(String prev_video_codec) {
        this.prev_video_codec = prev_video_codec;
    }

    public int getPrev_video_bitrate() {
        return prev_video_bitrate;
    }

    public void setPrev_video_bitrate(int prev_video_bitrate) {
        this.prev_video_bitrate = prev_video_bitrate;
    }

    public String getStream_location() {
        return stream_location;
    }

    public void setStream_location(String stream_location) {
        this.stream_location = stream_location;
    }

    public int getStream_retry_delay() {
        return stream_retry_delay;
    }

    public void setStream_retry_delay(int stream_retry_delay) {
        this.stream_retry_delay = stream_retry_delay;
    }

    public boolean isStream_start_on_startup() {
        return stream_start_on_startup;
    }

    public void setStream_start_on_startup(boolean stream_start_on_startup) {
        this.stream_start_on_startup = stream_start_on_startup;
    }
}
