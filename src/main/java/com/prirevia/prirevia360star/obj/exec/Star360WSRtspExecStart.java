/*
 * Issues rtsp_exec with the action start; getParams returns the string form of a
 * Star360WSLiveExecParams built for that action on every call.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * RTSP Exec
 */

public class Star360WSRtspExecStart extends Star360WSExecBase {

    public Star360WSRtspExecStart() {
        setMethod("rtsp_exec");
    }

    @Override
    public String getParams() {
        Star360WSLiveExecParams liveparams = new Star360WSLiveExecParams("start");
        return liveparams.toString();
    }
}
