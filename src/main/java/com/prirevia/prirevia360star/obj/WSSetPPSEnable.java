/*
 * Builds a set_pps_enable request; the fresh WSEnableParams has enable false, so false goes out
 * unless it is set.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetPPSEnable extends WSSetBase {
    private WSEnableParams params;

    public WSSetPPSEnable() {
        super();
        setMethod("set_pps_enable");
        params = new WSEnableParams();
    }

    public WSEnableParams getParams() {
        return params;
    }

    public void setParams(WSEnableParams params) {
        this.params = params;
    }
}
