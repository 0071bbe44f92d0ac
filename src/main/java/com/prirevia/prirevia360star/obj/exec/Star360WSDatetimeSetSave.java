/*
 * Sends "datetime_set_save" with a date-time params object; the constructor provides an empty one,
 * and setParams swaps in the values to save.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSDatetime;

public class Star360WSDatetimeSetSave extends Star360WSSetBase {
	public Star360WSDatetimeSetSave (){
		super();
		super.setMethod("datetime_set_save");
		params=new Star360WSDatetime();
	}
	private Star360WSDatetime params;
	public Star360WSDatetime getParams() {
		return params;
	}
	public void setParams(Star360WSDatetime params) {
		this.params = params;
	}
}
