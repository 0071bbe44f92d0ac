/*
 * Requests the saved AI settings with method "ai_get", names every field of the AI params class,
 * and maps the response result back into that class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAI;

public class Star360WSAIGetSaved extends Star360WSQueryBase {
	public Star360WSAIGetSaved (){
		super();
		super.setMethod("ai_get");
	}

	public String[] getParams() {
		return (new Star360WSAI()).GetAllParams();
	}

	public Star360WSAI getResult(JSONObject json){
		return toResult(json,Star360WSAI.class);
	}
}
