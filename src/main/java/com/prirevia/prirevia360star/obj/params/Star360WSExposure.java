/*
 * Holds exposure settings as a plain bean on Star360WSParamsBase: an exposure value, an EV bias,
 * and lower and upper limits for ISO and shutter, each a plain int with its own getter and setter.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSExposure extends Star360WSParamsBase {

    private int exposurevalues;

    private int evbias;

    /**
     * No check keeps a lower limit at or below its upper limit, and unset fields read as 0, so an
     * unfilled range reads as 0 to 0.
     */
    private int iso_lowerlimit;

    private int iso_upperlimit;

    private int shutter_lowerlimit;

    private int shutter_upperlimit;

    public int getExposurevalues() {
        return exposurevalues;
    }

    public void setExposurevalues(int exposurevalues) {
        this.exposurevalues = exposurevalues;
    }

    public int getEvbias() {
        return evbias;
    }

    public void setEvbias(int evbias) {
        this.evbias = evbias;
    }

    public int getIso_lowerlimit() {
        return iso_lowerlimit;
    }

    public void setIso_lowerlimit(int iso_lowerlimit) {
        this.iso_lowerlimit = iso_lowerlimit;
    }

    public int getIso_upperlimit() {
        return iso_upperlimit;
    }

    public void setIso_upperlimit(int iso_upperlimit) {
        this.iso_upperlimit = iso_upperlimit;
    }

    public int getShutter_lowerlimit() {
        return shutter_lowerlimit;
    }

    public void setShutter_lowerlimit(int shutter_lowerlimit) {
        this.shutter_lowerlimit = shutter_lowerlimit;
    }

    public int getShutter_upperlimit() {
        return shutter_upperlimit;
    }

    public void setShutter_upperlimit(int shutter_upperlimit) {
        this.shutter_upperlimit = shutter_upperlimit;
    }
}
