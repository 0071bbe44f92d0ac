/*
 * Builds a set_gps_config request; its params start as a WSSetGPSParams with both ints at 0 until
 * set.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetGPSConfig extends WSSetBase {
    private WSSetGPSParams params;

    public WSSetGPSConfig() {
        super();
        setMethod("set_gps_config");
        params = new WSSetGPSParams();
    }

    public WSSetGPSParams getParams() {
        return params;
    }

    public void setParams(WSSetGPSParams params) {
        this.params = params;
    }
}
