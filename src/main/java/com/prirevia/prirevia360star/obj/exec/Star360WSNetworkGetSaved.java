/*
 * Describes a network_get query: the constructor fixes the method name, getParams supplies the
 * parameter names of a blank Star360WSNetwork, and getResult maps the JSON reply onto that type
 * through the inherited toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSNetwork;

public class Star360WSNetworkGetSaved extends Star360WSQueryBase {

    public Star360WSNetworkGetSaved() {
        setMethod("network_get");
    }

    @Override
    public String[] getParams() {
        Star360WSNetwork network = new Star360WSNetwork();
        String[] params = network.GetAllParams();
        return params;
    }

    public Star360WSNetwork getResult(JSONObject object) {
        return toResult(object,Star360WSNetwork.class);
    }
}
