/*
 * Sends "iq_set_save" carrying an Iq params object that the constructor creates empty and
 * setParams can replace.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSIq;

public class Star360WSIqSetSave extends Star360WSSetBase {
	public Star360WSIqSetSave (){
		super();
		super.setMethod("iq_set_save");
		params=new Star360WSIq();
	}
	private Star360WSIq params;
	public Star360WSIq getParams() {
		return params;
	}
	public void setParams(Star360WSIq params) {
		this.params = params;
	}
}
