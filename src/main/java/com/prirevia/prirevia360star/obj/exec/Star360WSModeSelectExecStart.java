/*
 * Sends "mode_select_exec" with a one-element params array holding the text form of a live exec
 * params object built with "start".
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

public class Star360WSModeSelectExecStart extends Star360WSExecBase {
	public Star360WSModeSelectExecStart(){
		super();
		super.setMethod("mode_select_exec");
	}

	public String[] getParams() {
		return new String[]{(new Star360WSLiveExecParams("start")).toString()};
	}
}
