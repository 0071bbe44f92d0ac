/*
 * Holds the two strings that set_ws_secret sends as params.
 */
package com.prirevia.prirevia360star.obj;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The current password and the new one; "new" is a Java keyword, hence the field name.
 */
public class WSSetWsSecretParams {
    private String current;
    /**
     * The annotation puts this value under the JSON key "new" rather than the name derived from
     * newSBXY; removing it changes the key.
     */
    @JSONField(name = "new")
    private String newSBXY;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getNewSBXY() {
        return newSBXY;
    }

    public void setNewSBXY(String newSBXY) {
        this.newSBXY = newSBXY;
    }
}
