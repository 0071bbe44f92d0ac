/*
 * Issues remote_exec with the action connect; unlike the reboot and stream exec classes, getParams
 * returns a one-element array holding the string form of that Star360WSLiveExecParams.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * 连接远程
 */

public class Star360WSRemoteExecConnect extends Star360WSExecBase {

    public Star360WSRemoteExecConnect() {
        setMethod("remote_exec");
    }

    @Override
    public String[] getParams() {
        Star360WSLiveExecParams params = new Star360WSLiveExecParams("connect");
        return new String[]{params.toString()};
    }
}
