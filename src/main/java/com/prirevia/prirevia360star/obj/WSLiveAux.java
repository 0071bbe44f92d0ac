/*
 * Plain bean whose field names, underscores included, become the JSON keys through their
 * accessors.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Sub stream of a WSLive; type "none" turns it off.
 */
public class WSLiveAux {
    private String type;
    private String path;
    private int w;
    private int h;
    /**
     * w, h and kbps start at 0 and are stored with no range check.
     */
    private int kbps;
    private boolean rtmp_low_latency;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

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

    /**
     * The accessors keep the underscore, so the derived key stays rtmp_low_latency. Renaming them
     * to camel case would change the key.
     */
    public boolean isRtmp_low_latency() {
        return rtmp_low_latency;
    }

    public void setRtmp_low_latency(boolean rtmp_low_latency) {
        this.rtmp_low_latency = rtmp_low_latency;
    }
}
