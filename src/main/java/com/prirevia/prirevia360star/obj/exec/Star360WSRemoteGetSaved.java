/*
 * Describes a remote_get query: getParams lists the parameter names of a blank Star360WSRemote,
 * and getResult maps the JSON reply onto that type through the inherited toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRemote;

/**
 * 查询已保存的远程连接信息
 */

public class Star360WSRemoteGetSaved extends Star360WSQueryBase {

    public Star360WSRemoteGetSaved() {
        setMethod("remote_get");
    }

    @Override
    public String[] getParams() {
        Star360WSRemote params = new Star360WSRemote();
        String[] Parameters = params.GetAllParams();
        return Parameters;
    }

    public Star360WSRemote getResult(JSONObject object) {
        return toResult(object,Star360WSRemote.class);
    }
}
