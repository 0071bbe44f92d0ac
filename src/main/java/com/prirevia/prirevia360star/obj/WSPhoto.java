/*
 * Adds num and burst to the shared capture fields; both start at 0 and are passed through
 * unchecked.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Photo output settings sent with config_output.
 */
public class WSPhoto extends WSCaptureParams {
    private int num;
    private int burst;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getBurst() {
        return burst;
    }

    public void setBurst(int burst) {
        this.burst = burst;
    }
}
