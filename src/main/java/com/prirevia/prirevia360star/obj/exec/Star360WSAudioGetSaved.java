/*
 * Asks for the saved audio settings via "audio_get", lists each field name of the audio params
 * class, and converts the reply's result into that class.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;

public class Star360WSAudioGetSaved extends Star360WSQueryBase {
	public Star360WSAudioGetSaved (){
		super();
		super.setMethod("audio_get");
	}

	public String[] getParams() {
		return (new Star360WSAudio()).GetAllParams();
	}

	public Star360WSAudio getResult(JSONObject json){
		return toResult(json,Star360WSAudio.class);
	}
}
