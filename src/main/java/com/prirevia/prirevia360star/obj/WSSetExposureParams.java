/*
 * Holds an int and two LowUpLimit ranges. getIso and getShutter return null until their setters
 * are called.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetExposureParams {
    private int exposurevalues;
    /**
     * Each range is a lower and an upper int; nothing here checks that lower is at most upper.
     */
    private LowUpLimit iso;
    private LowUpLimit shutter;

    public int getExposurevalues() {
        return exposurevalues;
    }

    public void setExposurevalues(int exposurevalues) {
        this.exposurevalues = exposurevalues;
    }

    public LowUpLimit getIso() {
        return iso;
    }

    public void setIso(LowUpLimit iso) {
        this.iso = iso;
    }

    public LowUpLimit getShutter() {
        return shutter;
    }

    public void setShutter(LowUpLimit shutter) {
        this.shutter = shutter;
    }
}
