/*
 * Builds a set_ws_secret request; both strings in its params start null until set through
 * getParams.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetWsSecret extends WSSetBase {
    private WSSetWsSecretParams params;

    public WSSetWsSecret() {
        super();
        setMethod("set_ws_secret");
        params = new WSSetWsSecretParams();
    }

    public WSSetWsSecretParams getParams() {
        return params;
    }

    public void setParams(WSSetWsSecretParams params) {
        this.params = params;
    }
}
