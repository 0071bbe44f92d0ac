/*
 * Request for the set_displayscreen method carrying one WSSetDisplayScreenParams, created in the
 * constructor so that params starts non-null.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetDisplayScreen extends WSSetBase {
    public WSSetDisplayScreen() {
        super();
        setMethod("set_displayscreen");
        params = new WSSetDisplayScreenParams();
    }

    private WSSetDisplayScreenParams params;

    public WSSetDisplayScreenParams getParams() {
        return params;
    }

    public void setParams(WSSetDisplayScreenParams params) {
        this.params = params;
    }
}
