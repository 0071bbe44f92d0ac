/*
 * Holds exposure and white-balance limits as int fields: one EV value plus min/max pairs for ISO,
 * shutter and colour temperature. None of the fields has an initialiser, so each starts at 0. The
 * setters store values as given.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSIq extends Star360WSParamsBase {
    /**
     * A signed int, so negative values pass through the setter unchanged.
     */
    private int exposure_ev;
    /**
     * Each min field and its max partner are independent; no method here compares them or keeps
     * min at or below max.
     */
    private int exposure_iso_min;
    private int exposure_iso_max;
    /**
     * No unit is fixed in code; the value is stored exactly as the caller passes it.
     */
    private int exposure_shutter_min;
    private int exposure_shutter_max;
    /**
     * Starts at 0 like its max partner, so a fresh instance reports a 0 to 0 range until both
     * setters run.
     */
    private int whitebalance_colortemp_min;
    private int whitebalance_colortemp_max;

    public int getExposure_ev() {
        return exposure_ev;
    }

    public void setExposure_ev(int exposure_ev) {
        this.exposure_ev = exposure_ev;
    }

    public int getExposure_iso_min() {
        return exposure_iso_min;
    }

    public void setExposure_iso_min(int exposure_iso_min) {
        this.exposure_iso_min = exposure_iso_min;
    }

    public int getExposure_iso_max() {
        return exposure_iso_max;
    }

    public void setExposure_iso_max(int exposure_iso_max) {
        this.exposure_iso_max = exposure_iso_max;
    }

    public int getExposure_shutter_min() {
        return exposure_shutter_min;
    }

    public void setExposure_shutter_min(int exposure_shutter_min) {
        this.exposure_shutter_min = exposure_shutter_min;
    }

    public int getExposure_shutter_max() {
        return exposure_shutter_max;
    }

    public void setExposure_shutter_max(int exposure_shutter_max) {
        this.exposure_shutter_max = exposure_shutter_max;
    }

    public int getWhitebalance_colortemp_min() {
        return whitebalance_colortemp_min;
    }

    public void setWhitebalance_colortemp_min(int whitebalance_colortemp_min) {
        this.whitebalance_colortemp_min = whitebalance_colortemp_min;
    }

    public int getWhitebalance_colortemp_max() {
        return whitebalance_colortemp_max;
    }

    public void setWhitebalance_colortemp_max(int whitebalance_colortemp_max) {
        this.whitebalance_colortemp_max = whitebalance_colortemp_max;
    }
}
