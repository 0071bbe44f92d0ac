/*
 * Builds a set_pps_config request; WSSetPPSParams has no fields, so the default params serialize
 * as an empty object.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetPPSConfig extends WSSetBase {
    private WSSetPPSParams params;

    public WSSetPPSConfig() {
        super();
        setMethod("set_pps_config");
        params = new WSSetPPSParams();
    }

    public WSSetPPSParams getParams() {
        return params;
    }

    public void setParams(WSSetPPSParams params) {
        this.params = params;
    }
}
