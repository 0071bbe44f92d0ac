/*
 * Queries firmware information via "firmware_info_query", names every declared field of the
 * firmware info class, and maps the result object back into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSFirmwareInfo;

public class Star360WSFirmwareQuery extends Star360WSQueryBase {
	public Star360WSFirmwareQuery (){
		super();
		super.setMethod("firmware_info_query");
	}

	public String[] getParams() {
		return (new Star360WSFirmwareInfo()).GetAllParams();
	}

	public Star360WSFirmwareInfo getResult(JSONObject json){
		return toResult(json,Star360WSFirmwareInfo.class);
	}
}
