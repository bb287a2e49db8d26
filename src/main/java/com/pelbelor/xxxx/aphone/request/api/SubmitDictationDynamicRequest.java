/*
 * Submits one dictation learning-dynamic record through postEdu. Catalog, dynamic type and subject
 * are sent every time, while two optional fields are sent only when set.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：提交听写学习动态
 */
public class SubmitDictationDynamicRequest extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // The args are read in the types int, String, int, int, int, int, matching the builder's
        // parameter order.
        return buildSubmitDictationRequest((int) args[0], (String) args[1],(int)args[2],(int)args[3],(int)args[4],(int)args[5]);
    }

    public Request2 buildSubmitDictationRequest(int catalog_id, String catalog_name,int dynamic_type,int subject_id,int module_id,int complete_task){
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("catalog_id", catalog_id);
        jo.put("catalog_name",catalog_name);
        jo.put("dynamic_type", dynamic_type);
        jo.put("subject_id", subject_id);
        // module_id and complete_task are added only when positive. For example, module_id 0 with
        // complete_task 1 sends complete_task but no module_id key at all.
        if(module_id>0)
            jo.put("module_id", module_id);
        if(complete_task>0)
            jo.put("complete_task",complete_task);
        jo.put("op_path", "course.inner.submitdictationlearningdynamic");
        TypeToken resultType = new TypeToken<Object>() {};
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
