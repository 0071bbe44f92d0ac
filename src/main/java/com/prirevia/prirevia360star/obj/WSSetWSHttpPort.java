/*
 * Builds a set_ws_http_port request; port starts at 0 until set through getParams, and nothing
 * here checks its range.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetWSHttpPort extends WSSetBase {
    private WSSetWSHttpPortParams params;

    public WSSetWSHttpPort() {
        super();
        setMethod("set_ws_http_port");
        params = new WSSetWSHttpPortParams();
    }

    public WSSetWSHttpPortParams getParams() {
        return params;
    }

    public void setParams(WSSetWSHttpPortParams params) {
        this.params = params;
    }
}
