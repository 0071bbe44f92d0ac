/*
 * Sends "gb28181_set_save" with a GB28181 params object that is empty after construction and
 * serialized as "params" through getParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSGB28181;

public class Star360WSGB28181SetSave extends Star360WSSetBase {
	public Star360WSGB28181SetSave (){
		super();
		super.setMethod("gb28181_set_save");
		params=new Star360WSGB28181();
	}
	private Star360WSGB28181 params;

	public Star360WSGB28181 getParams() {
		return params;
	}

	public void setParams(Star360WSGB28181 params) {
		this.params = params;
	}
}
