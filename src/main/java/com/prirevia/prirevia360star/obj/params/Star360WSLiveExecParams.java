/*
 * Wraps a single name given at construction and has no setter, so the name is fixed for the life
 * of the object.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

public class Star360WSLiveExecParams extends Star360WSParamsBase {
    private String execName;

    public Star360WSLiveExecParams(String execName) {
        this.execName = execName;
    }

    @Override
    public String toString() {
        // Returns the name unchanged, so printing or concatenating the object yields just that
        // name, or null if it was built with null.
        return execName;
    }
}
