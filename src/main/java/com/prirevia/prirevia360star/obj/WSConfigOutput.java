/*
 * Request for the config_output method that sends a WSParams as its params, which stay null until
 * set.
 */
package com.prirevia.prirevia360star.obj;

public class WSConfigOutput extends WSSetBase {
    public WSConfigOutput() {
        super();
        setMethod("config_output");
    }

    private WSParams params;

    public WSParams getParams() {
        return params;
    }

    public void setParams(WSParams params) {
        this.params = params;
    }
}
