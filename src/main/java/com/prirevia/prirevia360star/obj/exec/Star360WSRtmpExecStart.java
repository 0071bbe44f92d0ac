/*
 * Issues rtmp_exec with the action start; getParams builds that Star360WSLiveExecParams on each
 * call and returns its string form rather than an array.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * Rtmp
 */

public class Star360WSRtmpExecStart extends Star360WSExecBase {

    public Star360WSRtmpExecStart() {
        setMethod("rtmp_exec");
    }

    @Override
    public String getParams() {
        Star360WSLiveExecParams params = new Star360WSLiveExecParams("start");
        return params.toString();
    }
}
