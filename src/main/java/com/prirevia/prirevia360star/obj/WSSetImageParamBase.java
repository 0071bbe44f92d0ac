/*
 * The params field initializer runs after super() and before the constructor body, so setKaiqi
 * always acts on a real object.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Base of the three image-param requests; the flag gives the starting sharpness state.
 */
public class WSSetImageParamBase extends WSSetBase {
    private WSSetImageParams params = new WSSetImageParams();

    public WSSetImageParamBase(String method, boolean kaiqi) {
        super();
        setMethod(method);
        // false leaves sharpness at its default 0, so no setGuanbi call is needed.
        if (kaiqi) {
            params.setKaiqi();
        }
    }

    public WSSetImageParams getParams() {
        return params;
    }

    public void setParams(WSSetImageParams params) {
        this.params = params;
    }
}
