/*
 * Single flag; valid reads false when the notification leaves it out.
 */
package com.prirevia.prirevia360star.obj;

/**
 * Params of the pps_sync notification.
 */
public class WSPPSInfo {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
