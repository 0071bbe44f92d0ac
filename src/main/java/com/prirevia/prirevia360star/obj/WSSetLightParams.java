/*
 * One boolean, off, which is false until set.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetLightParams {
    private boolean off;

    public boolean isOff() {
        return off;
    }

    public void setOff(boolean off) {
        this.off = off;
    }
}
