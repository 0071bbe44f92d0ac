/*
 * Holds a pair of int bounds. set_whitebalance sends it as its whole params, and
 * WSSetExposureParams uses it for iso and shutter.
 */
package com.prirevia.prirevia360star.obj;

public class LowUpLimit {
    private int lowerlimit;
    private int upperlimit;

    /**
     * Leaves both bounds at 0, which is how WSSetWhiteBalance creates it.
     */
    public LowUpLimit() {
    }

    public LowUpLimit(int lowerlimit, int upperlimit) {
        this.lowerlimit = lowerlimit;
        this.upperlimit = upperlimit;
    }

    public int getLowerlimit() {
        return lowerlimit;
    }

    public void setLowerlimit(int lowerlimit) {
        this.lowerlimit = lowerlimit;
    }

    public int getUpperlimit() {
        return upperlimit;
    }

    public void setUpperlimit(int upperlimit) {
        this.upperlimit = upperlimit;
    }
}
