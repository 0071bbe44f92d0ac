/*
 * Holds stream settings like Star360WSRtmp but without a location or retry delay: main video mode,
 * codec and bitrate, preview values and a start flag. VWidth, VHeight and VFPS pass video_mode to
 * the inherited splitWHFPS on every call and each picks one array slot. All other members store
 * and return values unchanged.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSRtsp extends Star360WSParamsBase {
    /**
     * The only source for the three V methods; it starts null until setVideo_mode is called.
     */
    private String video_mode;
    private String video_stitch_lut;
    private String video_codec;
    private int video_bitrate;
    /**
     * Starts false; the preview width, height, codec and bitrate below keep their initialisers
     * regardless of it.
     */
    private boolean prev_video_override_on_start = false;
    private int prev_video_width = 1920;
    private int prev_video_height = 960;
    private String prev_video_codec = "H264";
    private int prev_video_bitrate = 2000;
    /**
     * Starts false by Java default, since it has no initialiser.
     */
    private boolean stream_start_on_startup;

    /**
     * Takes element 0 of a new splitWHFPS result each call; nothing is stored between calls.
     */
    public int VWidth() {
        return splitWHFPS(video_mode)[0];
    }

    /**
     * Takes element 1 of the split.
     */
    public int VHeight() {
        return splitWHFPS(video_mode)[1];
    }

    /**
     * Takes element 2 of the split, matching the index layout used by VWidth and VHeight.
     */
    public int VFPS() {
        return splitWHFPS(video_mode)[2];
    }


    public String getVideo_mode() {
        return video_mode;
    }

    /**
     * Because the V methods read this string each time, changing it here is enough to change all
     * three derived numbers.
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

    public boolean isStream_start_on_startup() {
        return stream_start_on_startup;
    }

    public void setStream_start_on_startup(boolean stream_start_on_startup) {
        this.stream_start_on_startup = stream_start_on_startup;
    }
}
