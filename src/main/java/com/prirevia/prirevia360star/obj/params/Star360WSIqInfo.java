/*
 * Holds four current readings: exposure EV, ISO, shutter and white-balance colour temperature.
 * Each is an int field with a getter and setter, and none has an initialiser.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSIqInfo extends Star360WSParamsBase {
    /**
     * Unlike Star360WSIq, this class holds one current value per quantity and no min/max pair.
     */
    private int current_exposure_ev;
    private int current_exposure_iso;
    /**
     * Stored as an int, so any fractional shutter value has to arrive already mapped to a whole
     * number.
     */
    private int current_exposure_shutter;
    private int current_whitebalance_colortemp;

    public int getCurrent_exposure_ev() {
        return current_exposure_ev;
    }

    public void setCurrent_exposure_ev(int current_exposure_ev) {
        this.current_exposure_ev = current_exposure_ev;
    }

    public int getCurrent_exposure_iso() {
        return current_exposure_iso;
    }

    public void setCurrent_exposure_iso(int current_exposure_iso) {
        this.current_exposure_iso = current_exposure_iso;
    }

    public int getCurrent_exposure_shutter() {
        return current_exposure_shutter;
    }

    public void setCurrent_exposure_shutter(int current_exposure_shutter) {
        this.current_exposure_shutter = current_exposure_shutter;
    }

    public int getCurrent_whitebalance_colortemp() {
        return current_whitebalance_colortemp;
    }

    public void setCurrent_whitebalance_colortemp(int current_whitebalance_colortemp) {
        this.current_whitebalance_colortemp = current_whitebalance_colortemp;
    }
}
