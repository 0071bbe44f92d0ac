/*
 * Queries live stream state with "aux_rtmp_query"; the requested names and the parsed result both
 * use the live stream info class, not the RTMP settings class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveStreamInfo;

public class Star360WSAuxRtmpQuery extends Star360WSQueryBase {
	public Star360WSAuxRtmpQuery(){
		super();
		super.setMethod("aux_rtmp_query");
	}

	public String[] getParams() {
		return new Star360WSLiveStreamInfo().GetAllParams();
	}

	public Star360WSLiveStreamInfo getResult(JSONObject json){
		return toResult(json,Star360WSLiveStreamInfo.class);
	}
}
