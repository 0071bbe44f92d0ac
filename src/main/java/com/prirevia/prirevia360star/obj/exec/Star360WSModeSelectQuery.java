/*
 * Queries with "mode_select_query"; the requested names and the parsed result both use the mode
 * select info class rather than the saved-settings class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelectInfo;

public class Star360WSModeSelectQuery extends Star360WSQueryBase {
	public Star360WSModeSelectQuery(){
		super();
		super.setMethod("mode_select_query");

	}
	public String[] getParams() {
		return (new Star360WSModeSelectInfo()).GetAllParams();
	}
	public Star360WSModeSelectInfo getResult(JSONObject json){
		return toResult(json,Star360WSModeSelectInfo.class);
	}
}
