/*
 * Issues rtmp_exec with the action stop, the same method name as the start request; the two differ
 * only in the action string returned by getParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * Rtmp
 */

public class Star360WSRtmpExecStop extends Star360WSExecBase {

    public Star360WSRtmpExecStop() {
        setMethod("rtmp_exec");
    }

    @Override
    public String getParams() {
        Star360WSLiveExecParams params = new Star360WSLiveExecParams("stop");
        return params.toString();
    }
}
