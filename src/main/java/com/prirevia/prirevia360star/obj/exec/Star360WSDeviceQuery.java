/*
 * Queries device information with "device_info_query", asks for each field name declared on the
 * device info class, and converts the reply's result into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSDeviceInfo;

public class Star360WSDeviceQuery extends Star360WSQueryBase {
	public Star360WSDeviceQuery (){
		super();
		super.setMethod("device_info_query");
	}

	public String[]  getParams() {
		return (new Star360WSDeviceInfo()).GetAllParams();
	}
	public Star360WSDeviceInfo getResult(JSONObject json){
		return toResult(json,Star360WSDeviceInfo.class);
	}
}
