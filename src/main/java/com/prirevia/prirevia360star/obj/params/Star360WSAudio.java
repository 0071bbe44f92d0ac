/*
 * Parameter bean on Star360WSParamsBase holding a source string and an int volume.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSAudio extends Star360WSParamsBase {
    /**
     * audio_source keeps the underscore in its accessors so the derived key matches. volume is not
     * range-checked.
     */
    private String audio_source;
    private int volume;

    public String getAudio_source() {
        return audio_source;
    }

    public void setAudio_source(String audio_source) {
        this.audio_source = audio_source;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
