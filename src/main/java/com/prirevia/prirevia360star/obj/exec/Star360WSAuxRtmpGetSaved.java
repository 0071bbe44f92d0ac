/*
 * Fetches the saved auxiliary RTMP settings with "aux_rtmp_get", requests every field name of its
 * params class, and maps the result object back to it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAuxRtmp;

public class Star360WSAuxRtmpGetSaved extends Star360WSQueryBase {
	public Star360WSAuxRtmpGetSaved (){
		super();
		super.setMethod("aux_rtmp_get");
	}

	public String[] getParams() {
		return (new Star360WSAuxRtmp()).GetAllParams();
	}

	public Star360WSAuxRtmp getResult(JSONObject json){
		return toResult(json,Star360WSAuxRtmp.class);
	}
}
