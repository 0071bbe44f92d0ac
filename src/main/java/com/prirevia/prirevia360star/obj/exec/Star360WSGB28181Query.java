/*
 * Queries GB28181 stream state with "gb28181_query"; both the requested names and the parsed
 * result use the live stream info class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveStreamInfo;

public class Star360WSGB28181Query extends Star360WSQueryBase {
	public Star360WSGB28181Query(){
		super();
		super.setMethod("gb28181_query");
	}
	public String[] getParams() {
		return (new Star360WSLiveStreamInfo()).GetAllParams();
	}

	public Star360WSLiveStreamInfo getResult(JSONObject json){
		return toResult(json,Star360WSLiveStreamInfo.class);
	}
}
