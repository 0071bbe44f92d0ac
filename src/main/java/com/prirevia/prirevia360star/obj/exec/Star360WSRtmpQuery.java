/*
 * Describes an rtmp_query request; its parameter names and reply type both come from
 * Star360WSLiveStreamInfo, the same info class whose names Star360WSRtspQuery extends with
 * RTSP-specific ones.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveStreamInfo;

/**
 * Rtmp流信息查询
 */

public class Star360WSRtmpQuery extends Star360WSQueryBase {

    public Star360WSRtmpQuery() {
        setMethod("rtmp_query");
    }

    @Override
    public String[] getParams() {
        Star360WSLiveStreamInfo info = new Star360WSLiveStreamInfo();
        return info.GetAllParams();
    }

    public Star360WSLiveStreamInfo getResult(JSONObject object) {
        return toResult(object,Star360WSLiveStreamInfo.class);
    }
}
