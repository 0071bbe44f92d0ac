/*
 * Describes a templateinfo_query request; getParams asks a blank Star360WSTemplateInfo for its
 * parameter names, and getResult turns the JSON reply into Star360WSTemplateInfo through the
 * inherited toResult.
 */
package com.prirevia.prirevia360star.obj.exec;

import com.alibaba.fastjson.JSONObject;
import com.prirevia.prirevia360star.obj.base.Star360WSQueryBase;
import com.prirevia.prirevia360star.obj.params.Star360WSTemplateInfo;

/**
 * 查询模板信息
 */

public class Star360WSTemplateQuery extends Star360WSQueryBase {
    public Star360WSTemplateQuery() {
        setMethod("templateinfo_query");
    }

    public Star360WSTemplateInfo getResult(JSONObject object) {
        return toResult(object,Star360WSTemplateInfo.class);
    }

    @Override
    public String[] getParams() {
        Star360WSTemplateInfo templateInfo = new Star360WSTemplateInfo();
        return templateInfo.GetAllParams();
    }
}
