/*
 * Adds codec, kbps and split_duration to the shared capture fields.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Video output settings sent with config_output.
 */
public class WSVideo extends WSCaptureParams {
    private String codec;
    private int kbps;
    /**
     * split_duration keeps its underscore in the accessors, so the derived key stays
     * split_duration. It starts at 0 like kbps, and neither is range-checked.
     */
    private int split_duration;

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public int getKbps() {
        return kbps;
    }

    public void setKbps(int kbps) {
        this.kbps = kbps;
    }

    public int getSplit_duration() {
        return split_duration;
    }

    public void setSplit_duration(int split_duration) {
        this.split_duration = split_duration;
    }
}
