/*
 * Issues remote_exec with the action disconnect, sharing its method name with the connect request;
 * only the action string inside the one-element parameter array tells the two apart.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * 断开远程
 */

public class Star360WSRemoteExecDisconnect extends Star360WSExecBase {

    public Star360WSRemoteExecDisconnect() {
        setMethod("remote_exec");
    }

    @Override
    public String[] getParams() {
        Star360WSLiveExecParams params = new Star360WSLiveExecParams("disconnect");
        return new String[]{params.toString()};
    }
}
