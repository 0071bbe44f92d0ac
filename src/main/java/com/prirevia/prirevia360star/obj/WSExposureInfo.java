/*
 * Current ISO, shutter and exposure readings as plain ints, each 0 until set. No range or unit is
 * enforced here, so values are stored exactly as given.
 */
package com.prirevia.prirevia360star.obj;

public class WSExposureInfo {
    private int currentisovalue;
    private int currentshuttervalue;
    private int currentexposurevalues;

    public int getCurrentisovalue() {
        return currentisovalue;
    }

    public void setCurrentisovalue(int currentisovalue) {
        this.currentisovalue = currentisovalue;
    }

    public int getCurrentshuttervalue() {
        return currentshuttervalue;
    }

    public void setCurrentshuttervalue(int currentshuttervalue) {
        this.currentshuttervalue = currentshuttervalue;
    }

    public int getCurrentexposurevalues() {
        return currentexposurevalues;
    }

    public void setCurrentexposurevalues(int currentexposurevalues) {
        this.currentexposurevalues = currentexposurevalues;
    }
}
