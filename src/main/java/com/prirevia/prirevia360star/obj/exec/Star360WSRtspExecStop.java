/*
 * Issues rtsp_exec with the action stop; it shares the method name with the start request and
 * differs only in the action passed to Star360WSLiveExecParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * RTSP Exec
 */

public class Star360WSRtspExecStop extends Star360WSExecBase {

    public Star360WSRtspExecStop() {
        setMethod("rtsp_exec");
    }

    @Override
    public String getParams() {
        Star360WSLiveExecParams params = new Star360WSLiveExecParams("stop");
        return params.toString();
    }
}
