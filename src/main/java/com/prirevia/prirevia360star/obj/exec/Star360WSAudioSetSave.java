/*
 * Sends "audio_set_save" carrying the audio params object; the constructor supplies an empty one,
 * so getParams is non-null until setParams changes it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSAudio;

public class Star360WSAudioSetSave extends Star360WSSetBase {
	public Star360WSAudioSetSave (){
		super();
		super.setMethod("audio_set_save");
		params=new Star360WSAudio();
	}

	private Star360WSAudio params;

	public Star360WSAudio getParams() {
		return params;
	}

	public void setParams(Star360WSAudio params) {
		this.params = params;
	}


}
