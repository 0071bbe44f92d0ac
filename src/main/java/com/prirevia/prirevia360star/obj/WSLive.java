/*
 * Describes one live or recording output: stream type, path, resolution, frame rate, bitrates,
 * codecs, preview overrides, auxiliary stream and auto-run settings. It extends WSParams, so each
 * instance also carries the overlay and HDMI interface fields. Every field is plain data with no
 * validation: numbers default to 0, booleans to false and strings to null.
 */
package com.prirevia.prirevia360star.obj;

public class WSLive extends WSParams {
    /**
     * Created up front and package-private, so getAux returns null only if setAux was given null.
     */
    WSLiveAux aux = new WSLiveAux();
    private String type;
    private String path;
    private String template;
    /**
     * fps, kbps, w and h are ints with no range checks, and a value of 0 cannot be told apart from
     * one that was never set.
     */
    private int fps;
    private int kbps;
    private int w;
    private int h;
    private String codec;
    private String video_mode;
    private String video_stitch_lut;
    /**
     * video_codec and video_bitrate sit beside the shorter codec and kbps fields. Both pairs are
     * stored independently, and nothing here keeps them in step.
     */
    private String video_codec;
    private int video_bitrate;
    private boolean prev_video_override_on_start;
    /**
     * The prev_video_* fields form their own group: a boolean override_on_start plus a separate
     * width, height, codec and bitrate.
     */
    private int prev_video_width;
    private int prev_video_height;
    private String prev_video_codec;
    private int prev_video_bitrate;
    private String aux_stream;
    private String stream_location;
    /**
     * stream_retry_delay has no unit here and is passed through as stored.
     */
    private int stream_retry_delay;
    /**
     * stream_auto_run is held as a String, unlike the boolean per-output flags in
     * WSSetAutoRunParams.
     */
    private String stream_auto_run;
    private boolean rtmp_low_latency;

    public boolean isRtmp_low_latency() {
        return rtmp_low_latency;
    }

    public void setRtmp_low_latency(boolean rtmp_low_latency) {
        this.rtmp_low_latency = rtmp_low_latency;
    }

    public boolean isStabilization() {
        return stabilization;
    }

    public void setStabilization(boolean stabilization) {
        this.stabilization = stabilization;
    }

    public boolean isStitching() {
        return stitching;
    }

    public void setStitching(boolean stitching) {
        this.stitching = stitching;
    }

    /**
     * Declared after their accessors but handled like every other field, and both start false.
     */
    private boolean stabilization,stitching;

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getKbps() {
        return kbps;
    }

    public void setKbps(int kbps) {
        this.kbps = kbps;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public WSLiveAux getAux() {
        return aux;
    }

    public void setAux(WSLiveAux aux) {
        this.aux = aux;
    }


    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getVideo_mode() {
        return video_mode;
    }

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

    public String getAux_stream() {
        return aux_stream;
    }

    public void setAux_stream(String aux_stream) {
        this.aux_stream = aux_stream;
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

    public String getStream_auto_run() {
        // Returns whatever string was set, null by default, with no check on its value.
        return stream_auto_run;
    }

    public void setStream_auto_run(String stream_auto_run) {
        this.stream_auto_run = stream_auto_run;
    }
}
