/*
 * Single flag bean, used as params by both set_gps_enable and set_pps_enable.
 */
package com.prirevia.prirevia360star.obj;

public class WSEnableParams {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
