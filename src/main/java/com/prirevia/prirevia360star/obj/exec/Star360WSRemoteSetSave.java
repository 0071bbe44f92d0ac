/*
 * Holds the Star360WSRemote values sent with remote_set_save; the constructor supplies an empty
 * instance, and setParams replaces it with whatever object, null included, the caller passes.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSRemote;

/**
 *  修改远程连接信息
 */

public class Star360WSRemoteSetSave extends Star360WSSetBase {

    private Star360WSRemote params;

    public Star360WSRemoteSetSave() {
        setMethod("remote_set_save");
        params=new Star360WSRemote();
    }

    public Star360WSRemote getParams() {
        return params;
    }

    public void setParams(Star360WSRemote params) {

        this.params = params;
    }

}
