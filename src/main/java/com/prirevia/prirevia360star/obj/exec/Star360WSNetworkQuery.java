/*
 * Describes a network_query request whose parameter names come from a blank Star360WSNetworkInfo
 * and whose JSON reply is turned into that same type by the inherited toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSNetworkInfo;

/**
 * 查询网络信息
 */

public class Star360WSNetworkQuery extends Star360WSQueryBase {

    public Star360WSNetworkQuery() {
        setMethod("network_query");
    }

    @Override
    public String[] getParams() {
        Star360WSNetworkInfo info = new Star360WSNetworkInfo();
        String[] params = info.GetAllParams();
        return params;
    }

    public Star360WSNetworkInfo getResult(JSONObject object) {
        return toResult(object,Star360WSNetworkInfo.class);
    }

}
