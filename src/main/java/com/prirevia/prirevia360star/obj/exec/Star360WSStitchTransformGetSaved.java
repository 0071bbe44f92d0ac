/*
 * Describes a stitch_transform_get query: getParams lists the parameter names a fresh
 * Star360WSStitchTransform reports, and getResult maps the JSON reply onto that type with the
 * inherited toResult, the same type Star360WSStitchTransformSetSave holds.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSStitchTransform;

/**
 * 查询已保存的全景拼接信息
 */

public class Star360WSStitchTransformGetSaved extends Star360WSQueryBase {

    public Star360WSStitchTransformGetSaved() {
        setMethod("stitch_transform_get");
    }

    @Override
    public String[] getParams() {
        Star360WSStitchTransform params=new Star360WSStitchTransform();
        String[] Parameters=params.GetAllParams();
        return Parameters;
    }

    public Star360WSStitchTransform getResult(JSONObject object) {
        return toResult(object,Star360WSStitchTransform.class);
    }
}
