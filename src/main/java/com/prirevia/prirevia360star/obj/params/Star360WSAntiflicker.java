/*
 * Holds an anti-flicker setting as a plain bean on Star360WSParamsBase: an on/off flag and an
 * integer hz value, stored unchecked and defaulting to false and 0.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSAntiflicker extends Star360WSParamsBase {

    private boolean enable;

    private int hz;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHz() {
        return hz;
    }

    public void setHz(int hz) {
        this.hz = hz;
    }
}
