/*
 * Microphone status: a type code and a volume level as ints, both 0 until set, with no range
 * checks.
 */
package com.prirevia.prirevia360star.obj;

public class WSMicInfo {
    private int mictype;
    private int volume;

    public int getMictype() {
        return mictype;
    }

    public void setMictype(int mictype) {
        this.mictype = mictype;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
