/*
 * Describes a remote_query request; getParams asks a fresh Star360WSRemoteInfo for its parameter
 * names, and getResult converts the JSON reply into Star360WSRemoteInfo using the inherited
 * toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRemoteInfo;

/**
 * 查询远程信息
 */

public class Star360WSRemoteQuery extends Star360WSQueryBase {

    public Star360WSRemoteQuery() {
        setMethod("remote_query");
    }

    public Star360WSRemoteInfo getResult(JSONObject object) {
        return toResult(object,Star360WSRemoteInfo.class);
    }

    @Override
    public String[] getParams() {
        Star360WSRemoteInfo params=new Star360WSRemoteInfo();
        return params.GetAllParams();
    }
}
