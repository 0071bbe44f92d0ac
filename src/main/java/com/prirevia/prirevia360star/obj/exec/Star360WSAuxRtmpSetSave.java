/*
 * Sends "aux_rtmp_set_save" with an auxiliary RTMP params object, which starts empty from the
 * constructor and is serialized as "params" through getParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAuxRtmp;

public class Star360WSAuxRtmpSetSave extends Star360WSSetBase {
	public Star360WSAuxRtmpSetSave (){
		super();
		super.setMethod("aux_rtmp_set_save");
		params=new Star360WSAuxRtmp();
	}

	private Star360WSAuxRtmp params;

	public Star360WSAuxRtmp getParams() {
		return params;
	}

	public void setParams(Star360WSAuxRtmp params) {
		this.params = params;
	}
}
