/*
 * Sends "network_exec" whose params is one string: the text form of a live exec params object
 * built with "confirm".
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

public class Star360WSNetworkExecConfirm extends Star360WSExecBase {
	public Star360WSNetworkExecConfirm(){
		super();
		super.setMethod("network_exec");
	}

	public String getParams() {
		return (new Star360WSLiveExecParams("confirm")).toString();
	}
}
