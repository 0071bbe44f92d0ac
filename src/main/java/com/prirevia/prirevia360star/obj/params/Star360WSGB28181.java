/*
 * Holds settings for a video stream and its registration with a remote server: main video, preview
 * video, server and client identities, and timing values. Most fields are plain stored values.
 * VWidth, VHeight and VFPS do not read a stored field. Each one passes video_mode to the inherited
 * splitWHFPS and picks one slot of the array it returns, so those three numbers always follow
 * whatever string video_mode holds at the moment of the call.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSGB28181 extends Star360WSParamsBase {
    /**
     * The single source for VWidth, VHeight and VFPS; no separate width, height or frame-rate
     * field exists for the main video.
     */
    private String video_mode;
    private String video_stitch_lut;
    private String video_codec;
    private int video_bitrate;

    /**
     * The preview fields have initialisers (1920 by 960, "H264", 2000), unlike the main video
     * fields, which start at null or 0.
     */
    private int prev_video_width = 1920;
    private int prev_video_height = 960;
    private String prev_video_codec = "H264";
    private int prev_video_bitrate = 2000;
    /**
     * Starts false; it is a plain flag with no link to the preview values around it.
     */
    private boolean prev_video_override_on_start = false;

    /**
     * The server and client fields below have no initialisers: strings start null, ints start 0
     * and the boolean starts false, so a port read before its setter runs is 0.
     */
    private String server_user;
    /**
     * Kept as a plain String field and handed back unchanged by getAuth_passwd.
     */
    private String auth_passwd;
    private String server_host;
    private int server_port;
    private String client_user;
    private int client_port;
    private String auth_username;
    private String transport_protocol;
    /**
     * The four int timing fields from here down carry no unit in code and start at 0 until set.
     */
    private int reg_expires;
    private int heart_beat_interval;
    private int heart_beat_count;
    private int reg_retry_delay;
    /**
     * Starts false by Java default, since it has no initialiser.
     */
    private boolean stream_start_on_startup;

    /**
     * Calls splitWHFPS on every call and takes element 0, so nothing is cached between calls.
     */
    public int VWidth() {
        return splitWHFPS(video_mode)[0];
    }

    /**
     * Takes element 1 of a fresh splitWHFPS result for the current video_mode.
     */
    public int VHeight() {
        return splitWHFPS(video_mode)[1];
    }

    /**
     * Takes element 2 of the same split. For example, if splitWHFPS returned {1920, 960, 30}, this
     * would give 30 while VWidth gives 1920.
     */
    public int VFPS() {
        return splitWHFPS(video_mode)[2];
    }

    public String getVideo_mode() {
        return video_mode;
    }

    /**
     * Replacing this string changes what VWidth, VHeight and VFPS return on their next call,
     * because they derive from it each time.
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

    /**
     * Uses the is prefix because the field is a boolean; it returns the stored flag, which is
     * false unless set.
     */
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

    public String getServer_user() {
        return server_user;
    }

    public void setServer_user(String server_user) {
        this.server_user = server_user;
    }

    public String getAuth_passwd() {
        return auth_passwd;
    }

    public void setAuth_passwd(String auth_passwd) {
        this.auth_passwd = auth_passwd;
    }

    public String getServer_host() {
        return server_host;
    }

    public void setServer_host(String server_host) {
        this.server_host = server_host;
    }

    public int getServer_port() {
        return server_port;
    }

    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    public String getClient_user() {
        return client_user;
    }

    public void setClient_user(String client_user) {
        this.client_user = client_user;
    }

    public int getClient_port() {
        return client_port;
    }

    public void setClient_port(int client_port) {
        this.client_port = client_port;
    }

    public String getAuth_username() {
        return auth_username;
    }

    public void setAuth_username(String auth_username) {
        this.auth_username = auth_username;
    }

    public String getTransport_protocol() {
        return transport_protocol;
    }

    public void setTransport_protocol(String transport_protocol) {
        this.transport_protocol = transport_protocol;
    }

    public int getReg_expires() {
        return reg_expires;
    }

    public void setReg_expires(int reg_expires) {
        this.reg_expires = reg_expires;
    }

    public int getHeart_beat_interval() {
        return heart_beat_interval;
    }

    public void setHeart_beat_interval(int heart_beat_interval) {
        this.heart_beat_interval = heart_beat_interval;
    }

    public int getHeart_beat_count() {
        return heart_beat_count;
    }

    public void setHeart_beat_count(int heart_beat_count) {
        this.heart_beat_count = heart_beat_count;
    }

    public int getReg_retry_delay() {
        return reg_retry_delay;
    }

    public void setReg_retry_delay(int reg_retry_delay) {
        this.reg_retry_delay = reg_retry_delay;
    }

    public boolean isStream_start_on_startup() {
        return stream_start_on_startup;
    }

    public void setStream_start_on_startup(boolean stream_start_on_startup) {
        this.stream_start_on_startup = stream_start_on_startup;
    }
}
