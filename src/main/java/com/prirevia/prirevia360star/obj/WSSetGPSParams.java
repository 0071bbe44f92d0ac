/*
 * Two ints, both 0 until set. sync_mode keeps its underscore in the accessors, so its derived JSON
 * key stays sync_mode.
 */
package com.prirevia.prirevia360star.obj;

public class WSSetGPSParams {
    private int baudrate;
    private int sync_mode;

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public int getSync_mode() {
        return sync_mode;
    }

    public void setSync_mode(int sync_mode) {
        this.sync_mode = sync_mode;
    }
}
