/*
 * Sends "gb28181_exec" whose params is a single string: the text form of a live exec params object
 * built with "start".
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

public class Star360WSGB28181ExecStart extends Star360WSExecBase {
	public Star360WSGB28181ExecStart(){
		super();
		super.setMethod("gb28181_exec");
	}

	public String getParams() {
		return (new Star360WSLiveExecParams("start")).toString();
	}
}
