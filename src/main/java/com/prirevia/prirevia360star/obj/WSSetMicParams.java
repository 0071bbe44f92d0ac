/*
 * One int volume, starting at 0, stored without a range check.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetMicParams {
    private int volume;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
