/*
 * Carries the Star360WSPtzControl values for a ptz_control_set_save call; the constructor starts
 * with an empty instance, which callers fill in place through the reference getParams returns or
 * replace with setParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSPtzControl;

/**
 * 设置已保存的云台控制信息
 */

public class Star360WSPtzControlSetSave extends Star360WSSetBase {

    private Star360WSPtzControl params;

    public Star360WSPtzControlSetSave() {
        setMethod("ptz_control_set_save");
        params=new Star360WSPtzControl();
    }

    public Star360WSPtzControl getParams() {
        return params;
    }

    public void setParams(Star360WSPtzControl params) {
        this.params = params;
    }
}
