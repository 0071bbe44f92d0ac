/*
 * Fetches the saved mode selection with "mode_select_get", requests each declared field name of
 * the mode select class, and maps the result object back into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;

public class Star360WSModeSelectGetSaved extends Star360WSQueryBase {
	public Star360WSModeSelectGetSaved (){
		super();
		super.setMethod("mode_select_get");
	}

	public String[] getParams() {
		return (new Star360WSModeSelect()).GetAllParams();
	}

	public Star360WSModeSelect getResult(JSONObject json){
		return toResult(json,Star360WSModeSelect.class);
	}
}
