/*
 * Sends "mode_select_set_save" with a mode select params object; the constructor creates an empty
 * one, and setParams can replace it before toJsonStr serializes it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSModeSelect;

public class Star360WSModeSelectSetSave extends Star360WSSetBase {
	public Star360WSModeSelectSetSave (){
		super();
		super.setMethod("mode_select_set_save");
		params=new Star360WSModeSelect();
	}
	private Star360WSModeSelect params;
	public Star360WSModeSelect getParams() {
		return params;
	}
	public void setParams(Star360WSModeSelect params) {
		this.params = params;
	}
}
