/*
 * Sends "ai_set_save" with an AI params object, created empty in the constructor, which callers
 * fill or replace before serializing.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAI;

public class Star360WSAISetSave extends Star360WSSetBase {
	public Star360WSAISetSave (){
		super();
		super.setMethod("ai_set_save");
		params=new Star360WSAI();
	}
	private Star360WSAI params;
	public Star360WSAI getParams() {
		return params;
	}
	public void setParams(Star360WSAI params) {
		this.params = params;
	}
}
