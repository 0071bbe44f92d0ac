/*
 * Groups per-output settings: two photo formats, one recording format and six live outputs named
 * after their protocol or port. Each slot starts null and is filled only through its setter, so
 * callers must check for null before use.
 */
package com.prirevia.prirevia360star.obj;

public class CSConfig {
    private WSPhoto dng;
    private WSPhoto jpeg;
    private WSVideo mp4;
    /**
     * All six live slots share the WSLive type, so each one also carries the inherited overlay and
     * HDMI fields.
     */
    private WSLive rtmpserver;
    private WSLive rtmp;
    private WSLive rtsp;
    private WSLive gb28181;
    private WSLive srt;
    private WSLive hdmi;

    public WSLive getHdmi() {
        return hdmi;
    }

    public void setHdmi(WSLive hdmi) {
        this.hdmi = hdmi;
    }

    public WSLive getSrt() {
        return srt;
    }

    public void setSrt(WSLive srt) {
        this.srt = srt;
    }

    public WSLive getGb28181() {
        return gb28181;
    }

    public void setGb28181(WSLive gb28181) {
        this.gb28181 = gb28181;
    }

    public WSPhoto getJpeg() {
        return jpeg;
    }

    public void setJpeg(WSPhoto jpeg) {
        this.jpeg = jpeg;
    }

    public WSPhoto getDng() {
        return dng;
    }

    public void setDng(WSPhoto dng) {
        this.dng = dng;
    }

    public WSVideo getMp4() {
        return mp4;
    }

    public void setMp4(WSVideo mp4) {
        this.mp4 = mp4;
    }

    public WSLive getRtmpserver() {
        return rtmpserver;
    }

    public void setRtmpserver(WSLive rtmpserver) {
        this.rtmpserver = rtmpserver;
    }

    public WSLive getRtmp() {
        return rtmp;
    }

    public void setRtmp(WSLive rtmp) {
        this.rtmp = rtmp;
    }

    public WSLive getRtsp() {
        return rtsp;
    }

    public void setRtsp(WSLive rtsp) {
        this.rtsp = rtsp;
    }
}
