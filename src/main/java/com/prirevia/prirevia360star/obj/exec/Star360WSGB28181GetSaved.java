/*
 * Fetches saved GB28181 settings with "gb28181_get", requests each declared field name of the
 * GB28181 params class, and maps the result into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;

public class Star360WSGB28181GetSaved extends Star360WSQueryBase {
	public Star360WSGB28181GetSaved (){
		super();
		super.setMethod("gb28181_get");
	}

	public String[] getParams() {
		return (new Star360WSGB28181()).GetAllParams();
	}

	public Star360WSGB28181 getResult(JSONObject json){
		return toResult(json,Star360WSGB28181.class);
	}
}
