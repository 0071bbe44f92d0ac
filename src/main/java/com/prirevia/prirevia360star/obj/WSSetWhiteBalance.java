/*
 * Builds a set_whitebalance request whose params are a bare LowUpLimit with both bounds at 0.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetWhiteBalance extends WSSetBase {
    private LowUpLimit params;

    public WSSetWhiteBalance() {
        super();
        setMethod("set_whitebalance");
        params = new LowUpLimit();
    }

    public LowUpLimit getParams() {
        return params;
    }

    public void setParams(LowUpLimit params) {
        this.params = params;
    }
}
