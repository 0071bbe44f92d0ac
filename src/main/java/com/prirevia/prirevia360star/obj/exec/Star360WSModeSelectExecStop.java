/*
 * Makes the same "mode_select_exec" call as the start request, with a one-element array holding
 * the text of a live exec params object built with "stop".
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

public class Star360WSModeSelectExecStop extends Star360WSExecBase {
	public Star360WSModeSelectExecStop(){
		super();
		super.setMethod("mode_select_exec");
	}

	public String[] getParams() {
		return new String[]{(new Star360WSLiveExecParams("stop")).toString()};
	}
}
