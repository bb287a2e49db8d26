/*
 * Builds the request for templates by their ids within one courseware, optionally tagged with a
 * guid, decoding a list of Presentation.Slide.TemplateImportBean.
 */
package com.pelbelor.xxxx.aphone.request.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.Presentation;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取模板信息
 */
public class TemplateList extends BaseRequest {

    @Override
    public Request2 create(Object... args) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "ketangbao.coursewaretemplate.gettemplatelistbytemplateids");
        // The first two arguments, ids and courseware id, are required and are put in as given.
        params.put("ids", args[0]);
        params.put("courseware_id", args[1]);
        // With only two arguments, reading args[2] throws. The catch prints the trace and the
        // request still goes out without guid.
        try {
            if (null != args[2] && !TextUtils.isEmpty((String)args[2])) {
                params.put("guid", args[2]);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        TypeToken type = new TypeToken<List<Presentation.Slide.TemplateImportBean>>() {
        };
        return new ReaderResult<List<Presentation.Slide.TemplateImportBean>>(type)
                .postEdu(params);
    }
}
