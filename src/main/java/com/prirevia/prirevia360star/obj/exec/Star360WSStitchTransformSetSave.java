/*
 * Holds the Star360WSStitchTransform values sent with stitch_transform_set_save; the object starts
 * empty from the constructor, so fields can be set on the reference getParams returns before the
 * request is used.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.prirevia.prirevia360star.obj.base.Star360WSSetBase;
import com.prirevia.prirevia360star.obj.params.Star360WSStitchTransform;

/**
 * 设置已保存的全景拼接信息
 */

public class Star360WSStitchTransformSetSave extends Star360WSSetBase {

    private Star360WSStitchTransform params;

    public Star360WSStitchTransformSetSave() {
        setMethod("stitch_transform_set_save");
        params = new Star360WSStitchTransform();
    }

    public Star360WSStitchTransform getParams() {
        return params;
    }

    public void setParams(Star360WSStitchTransform params) {
        this.params = params;
    }
}
