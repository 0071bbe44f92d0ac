/*
 * Fetches saved Iq settings with "iq_get", names each declared field of the Iq params class, and
 * converts the result object into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSIq;

public class Star360WSIqGetSaved extends Star360WSQueryBase {
	public Star360WSIqGetSaved (){
		super();
		super.setMethod("iq_get");
	}

	public String[] getParams() {
		return (new Star360WSIq()).GetAllParams();
	}

	public Star360WSIq getResult(JSONObject json){
		return toResult(json,Star360WSIq.class);
	}
}
