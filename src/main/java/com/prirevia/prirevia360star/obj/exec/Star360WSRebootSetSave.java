/*
 * Holds the Star360WSReboot settings for a reboot_set_save call, starting from an empty instance
 * made in the constructor; setParams swaps in another object and getParams returns the held
 * reference.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSReboot;

/**
 * 设置重启信息
 */

public class Star360WSRebootSetSave extends Star360WSSetBase {

    private Star360WSReboot params;

    public Star360WSRebootSetSave() {
        setMethod("reboot_set_save");
        params=new Star360WSReboot();
    }

    public Star360WSReboot getParams() {
        return params;
    }

    public void setParams(Star360WSReboot params) {
        this.params = params;
    }
}
