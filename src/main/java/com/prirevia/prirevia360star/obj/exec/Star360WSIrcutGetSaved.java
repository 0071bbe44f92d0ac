/*
 * Fetches saved Ircut settings with "ircut_get", lists every declared field of the Ircut params
 * class, and maps the reply's result back into it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSIrcut;

public class Star360WSIrcutGetSaved extends Star360WSQueryBase {
	public Star360WSIrcutGetSaved (){
		super();
		super.setMethod("ircut_get");
	}

	public String[] getParams() {
		return (new Star360WSIrcut()).GetAllParams();
	}

	public Star360WSIrcut getResult(JSONObject json){
		return toResult(json,Star360WSIrcut.class);
	}

}
