/*
 * Holds the Star360WSRtsp values for an rtsp_set_save call; the constructor creates an empty
 * instance, getParams returns that same reference and setParams replaces it.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRtsp;

/**
 * 设置已保存的RTSP流信息
 */

public class Star360WSRtspSetSave extends Star360WSSetBase {

    private Star360WSRtsp params;

    public Star360WSRtspSetSave() {
        setMethod("rtsp_set_save");
        params=new Star360WSRtsp();
    }

    public Star360WSRtsp getParams() {
        return params;
    }

    public void setParams(Star360WSRtsp params) {
        this.params = params;
    }
}
