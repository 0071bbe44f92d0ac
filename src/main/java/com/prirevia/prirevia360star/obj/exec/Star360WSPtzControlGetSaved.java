/*
 * Describes a ptz_control_get query: getParams takes the parameter names from a new
 * Star360WSPtzControl, and getResult turns the JSON reply back into that type via the inherited
 * toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSPtzControl;

/**
 * 查询已保存的云台控制信息
 */

public class Star360WSPtzControlGetSaved extends Star360WSQueryBase {

    public Star360WSPtzControlGetSaved() {
        setMethod("ptz_control_get");
    }

    @Override
    public String[] getParams() {
        Star360WSPtzControl params = new Star360WSPtzControl();
        String[] Parameters = params.GetAllParams();
        return Parameters;
    }

    public Star360WSPtzControl getResult(JSONObject object) {
        return toResult(object,Star360WSPtzControl.class);
    }
}
