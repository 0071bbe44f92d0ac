/*
 * Request for the set_autorun method. Its params start as a fresh WSSetAutoRunParams, so all
 * output flags are false unless changed.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetAutoRun extends WSSetBase {
    private WSSetAutoRunParams params;

    public WSSetAutoRun() {
        super();
        setMethod("set_autorun");
        params = new WSSetAutoRunParams();
    }

    public WSSetAutoRunParams getParams() {
        return params;
    }

    public void setParams(WSSetAutoRunParams params) {
        this.params = params;
    }


}
