/*
 * Queries with "iq_query"; unlike the saved-settings request, both the requested field names and
 * the parsed result use the Iq info class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSIqInfo;

public class Star360WSIqQuery extends Star360WSQueryBase {
	public Star360WSIqQuery (){
		super();
		super.setMethod("iq_query");
	}

	public String[] getParams() {
		return(new Star360WSIqInfo()).GetAllParams();
	}
	public Star360WSIqInfo getResult(JSONObject json){
		return toResult(json,Star360WSIqInfo.class);
	}
}
