/*
 * Builds a set_gps_enable request; the fresh WSEnableParams has enable false, so false goes out
 * unless it is set.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetGPSEnable extends WSSetBase {
    private WSEnableParams params;

    public WSSetGPSEnable() {
        super();
        setMethod("set_gps_enable");
        params = new WSEnableParams();
    }

    public WSEnableParams getParams() {
        return params;
    }

    public void setParams(WSEnableParams params) {
        this.params = params;
    }
}
