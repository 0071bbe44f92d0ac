/*
 * Describes an rtmp_get query: the constructor sets the method name, getParams collects the
 * parameter names of a blank Star360WSRtmp, and getResult maps the JSON reply onto Star360WSRtmp
 * via toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;

/**
 * 查询已保存的RTMP流信息
 */

public class Star360WSRtmpGetSaved extends Star360WSQueryBase {

    public Star360WSRtmpGetSaved() {
        setMethod("rtmp_get");
        setMethod("rtmp_get");
    }

    @Override
    public String[] getParams() {
        Star360WSRtmp rtmp = new Star360WSRtmp();
        String[] params = rtmp.GetAllParams();
        return params;
    }

    public Star360WSRtmp getResult(JSONObject object) {
        return toResult(object,Star360WSRtmp.class);
    }
}
