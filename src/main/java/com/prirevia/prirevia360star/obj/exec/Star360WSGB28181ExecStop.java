/*
 * Makes the same "gb28181_exec" call as the start request, but params is the text form of a live
 * exec params object built with "stop".
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

public class Star360WSGB28181ExecStop extends Star360WSExecBase {
	public Star360WSGB28181ExecStop(){
		super();
		super.setMethod("gb28181_exec");
	}

	public String getParams() {
		return (new Star360WSLiveExecParams("stop")).toString();
	}
}
