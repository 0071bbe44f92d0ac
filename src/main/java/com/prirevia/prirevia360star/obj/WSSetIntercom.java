/*
 * Builds a set_intercom request; the params start empty, with null strings and false flags.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetIntercom extends WSSetBase {
    private WSSetIntercomParams params;

    public WSSetIntercom() {
        super();
        setMethod("set_intercom");
        params = new WSSetIntercomParams();
    }

    public WSSetIntercomParams getParams() {
        return params;
    }

    public void setParams(WSSetIntercomParams params) {
        this.params = params;
    }
}
