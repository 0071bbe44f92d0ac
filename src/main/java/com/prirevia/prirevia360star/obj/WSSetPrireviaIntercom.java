/*
 * Builds a set_techeintercom request that reuses the state bean as params, so a state object that
 * has been read can be passed straight to setParams.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetPrireviaIntercom extends WSSetBase {
    private WSPrireviaIntercomInfo params;

    public WSSetPrireviaIntercom() {
        super();
        setMethod("set_techeintercom");
        params = new WSPrireviaIntercomInfo();
    }

    public WSPrireviaIntercomInfo getParams() {
        return params;
    }

    public void setParams(WSPrireviaIntercomInfo params) {
        this.params = params;
    }
}
