/*
 * Builds a set_gb28181_params request with empty params preloaded, so getParams returns null only
 * after setParams(null).
 */
package com.prirevia.prirevia360star.obj;

public class WSSetGB28181 extends WSSetBase {
    private WSSetGB28181Params params;

    public WSSetGB28181() {
        super();
        setMethod("set_gb28181_params");
        params = new WSSetGB28181Params();
    }

    public WSSetGB28181Params getParams() {
        return params;
    }

    public void setParams(WSSetGB28181Params params) {
        this.params = params;
    }
}
