/*
 * Issues reboot_exec: getParams wraps the action start in a Star360WSLiveExecParams and returns
 * its string form, built anew on every call.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSExecBase;
import com.prirevia.prirevia360star.obj.params.Star360WSLiveExecParams;

/**
 * 开始重启
 */

public class Star360WSRebootExecStart extends Star360WSExecBase {

    public Star360WSRebootExecStart() {
        setMethod("reboot_exec");
    }

    @Override
    public String getParams() {
        Star360WSLiveExecParams params=new Star360WSLiveExecParams("start");
        return params.toString();
    }

}
