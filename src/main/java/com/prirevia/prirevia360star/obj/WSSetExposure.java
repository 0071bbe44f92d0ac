/*
 * Builds a set_exposure request whose params start as a fresh WSSetExposureParams, with iso and
 * shutter still null.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetExposure extends WSSetBase {
    private WSSetExposureParams params;

    public WSSetExposure() {
        super();
        setMethod("set_exposure");
        params = new WSSetExposureParams();
    }

    public WSSetExposureParams getParams() {
        return params;
    }

    public void setParams(WSSetExposureParams params) {
        this.params = params;
    }
}
