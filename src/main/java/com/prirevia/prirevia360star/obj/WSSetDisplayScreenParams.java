/*
 * A single display flag, off, which starts false until set.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetDisplayScreenParams {
    private boolean off;

    public boolean isOff() {
        return off;
    }

    public void setOff(boolean off) {
        this.off = off;
    }
}
