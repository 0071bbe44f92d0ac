/*
 * Describes an rtsp_query request whose parameter list merges the names of the generic live stream
 * info with those of the RTSP stream info, while the reply is mapped onto Star360WSRtspStreamInfo
 * alone.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveStreamInfo;
import com.prirevia.prirevia360star.obj.params.Star360WSRtspStreamInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rtsp流信息查询
 */

public class Star360WSRtspQuery extends Star360WSQueryBase {

    public Star360WSRtspQuery() {
        setMethod("rtsp_query");
    }

    @Override
    public String[] getParams() {
        Star360WSLiveStreamInfo info = new Star360WSLiveStreamInfo();
        Star360WSRtspStreamInfo rtspinfo=new Star360WSRtspStreamInfo();
        // Names from Star360WSLiveStreamInfo come first, then those of Star360WSRtspStreamInfo;
        // nothing is deduplicated, so 3 names plus 2 names give a 5-element array.
        List<String> strlist=new ArrayList<String>();
        strlist.addAll(Arrays.asList(info.GetAllParams()));
        strlist.addAll(Arrays.asList(rtspinfo.GetAllParams()));
        return strlist.toArray(new String[]{});
    }

    public Star360WSRtspStreamInfo getResult(JSONObject object) {
       return toResult(object,Star360WSRtspStreamInfo.class);
    }

}
