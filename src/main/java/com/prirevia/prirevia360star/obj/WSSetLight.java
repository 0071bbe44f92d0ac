/*
 * Builds a set_light request whose params keep off false until setOff(true) is called.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetLight extends WSSetBase {
    private WSSetLightParams params;

    public WSSetLight() {
        super();
        setMethod("set_light");
        params = new WSSetLightParams();
    }

    public WSSetLightParams getParams() {
        return params;
    }

    public void setParams(WSSetLightParams params) {
        this.params = params;
    }
}
