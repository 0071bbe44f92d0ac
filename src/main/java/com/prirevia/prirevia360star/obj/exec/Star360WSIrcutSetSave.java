/*
 * Sends "ircut_set_save" with an Ircut params object, created empty in the constructor and written
 * as "params" by fastjson via getParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSIrcut;

public class Star360WSIrcutSetSave extends Star360WSSetBase {
	public Star360WSIrcutSetSave (){
		super();
		super.setMethod("ircut_set_save");
		params=new Star360WSIrcut();
	}
	private Star360WSIrcut params;
	public Star360WSIrcut getParams() {
		return params;
	}
	public void setParams(Star360WSIrcut params) {
		this.params = params;
	}
}
