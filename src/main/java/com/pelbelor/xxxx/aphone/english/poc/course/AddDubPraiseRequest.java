/*
 * Sends praise for a batch of dubbings in one catalog. It posts a list of dubbing ids, a list of
 * status values and the module and material ids, and parses the reply as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.ArrayList;
import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class AddDubPraiseRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // The two list casts are unchecked, so the element types are not verified at this point.
        return build((int) objects[0], (ArrayList<Integer>) objects[1], (ArrayList<Integer>) objects[2], (int) objects[3], (int) objects[4]);
    }

    public static Request2 build(int eval_id, ArrayList<Integer> dub_ids, ArrayList<Integer> status, int modleId, int materialId) {
        HashMap<String, Object> params = new HashMap<>();
        // eval_id is sent under the key catalog_id.
        params.put("catalog_id", eval_id);
        params.put("dub_ids", dub_ids);
        params.put("status", status);
        params.put("material_id", modleId);
        params.put("module_id", materialId);
        // Paging is fixed at page 0 with a page size of 20 on every call.
        params.put("page_no", 0);
        params.put("page_size", 20);

        params.put("op_path", "course.dub.adddubpraise");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);


        return request2;
    }

}
