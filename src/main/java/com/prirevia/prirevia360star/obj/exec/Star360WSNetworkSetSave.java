/*
 * Holds a Star360WSNetwork for a network_set call; the constructor gives it an empty instance, so
 * getParams never returns null unless setParams is later passed null.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSNetwork;

/**
 * 设置网络信息
 */

public class Star360WSNetworkSetSave extends Star360WSSetBase {

    private Star360WSNetwork params;

    public Star360WSNetworkSetSave() {
        setMethod("network_set");
        params=new Star360WSNetwork();
    }

    public Star360WSNetwork getParams() {
        return params;
    }

    public void setParams(Star360WSNetwork params) {
        this.params = params;
    }
}
