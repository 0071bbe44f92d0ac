/*
 * Auto-run flags for each output, one for each of the six live outputs named in CSConfig: rtmp,
 * rtmpserver, rtsp, gb28181, srt and hdmi.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetAutoRunParams {
    private boolean rtmp;
    private boolean rtmpserver;
    private boolean rtsp;
    private boolean gb28181;
    private boolean srt;
    private boolean hdmi;

    public boolean isHdmi() {
        return hdmi;
    }

    public void setHdmi(boolean hdmi) {
        this.hdmi = hdmi;
    }

    public boolean isSrt() {
        return srt;
    }

    public void setSrt(boolean srt) {
        this.srt = srt;
    }

    public boolean isGb28181() {
        return gb28181;
    }

    public void setGb28181(boolean gb28181) {
        this.gb28181 = gb28181;
    }

    public WSSetAutoRunParams() {
        // Five flags are cleared explicitly, and hdmi keeps the Java default, which is also false,
        // so every flag begins false.
        rtmp = false;
        rtmpserver = false;
        rtsp = false;
        gb28181 = false;
        srt = false;
    }

    public boolean isRtmp() {
        return rtmp;
    }

    public void setRtmp(boolean rtmp) {
        this.rtmp = rtmp;
    }

    public boolean isRtmpserver() {
        return rtmpserver;
    }

    public void setRtmpserver(boolean rtmpserver) {
        this.rtmpserver = rtmpserver;
    }

    public boolean isRtsp() {
        return rtsp;
    }

    public void setRtsp(boolean rtsp) {
        this.rtsp = rtsp;
    }
}
