/*
 * Holds the Star360WSRtmp values for an rtmp_set_save call, initialised to an empty instance so
 * callers can fill fields through getParams without calling setParams first.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRtmp;

/**
 * 设置RTMP流信息
 */

public class Star360WSRtmpSetSave extends Star360WSSetBase {

    private Star360WSRtmp params;

    public Star360WSRtmpSetSave() {
        setMethod("rtmp_set_save");
        params=new Star360WSRtmp();
    }

    public Star360WSRtmp getParams() {
        return params;
    }

    public void setParams(Star360WSRtmp params) {
        this.params = params;
    }
}
