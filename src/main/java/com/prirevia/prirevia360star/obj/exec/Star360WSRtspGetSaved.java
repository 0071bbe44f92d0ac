/*
 * Describes an rtsp_get query: getParams takes the parameter names of a new Star360WSRtsp, and
 * getResult converts the JSON reply into Star360WSRtsp through the inherited toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;

/**
 * 查询已保存的RTSP流信息
 */

public class Star360WSRtspGetSaved extends Star360WSQueryBase {

    public Star360WSRtspGetSaved() {
        setMethod("rtsp_get");
    }

    @Override
    public String[] getParams() {
        Star360WSRtsp params = new Star360WSRtsp();
        String[] Parameters = params.GetAllParams();
        return Parameters;
    }

    public Star360WSRtsp getResult(JSONObject object) {
        return toResult(object,Star360WSRtsp.class);
    }
}
