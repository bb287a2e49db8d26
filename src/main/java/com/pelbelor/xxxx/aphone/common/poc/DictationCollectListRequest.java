/*
 * Builds a paged request for the user's collected dictation items. Subject, page number and page
 * size go into the map with the op_path. The reply is typed as a List of LWCollectResourceEntity
 * through a Gson TypeToken before posting via ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.LWCollectResourceEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class DictationCollectListRequest
    extends BaseRequest {
    public static Request2 buildDictationCollects(int subject_id, int page_no, int page_size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", subject_id);
        map.put("page_no", page_no);
        map.put("page_size", page_size);
        map.put("op_path", "collect.dictation.getusercollectlistv2");
        // A TypeToken subclass is needed here because a List's element type is erased at run time
        // and cannot be given as a plain Class.
        TypeToken<List<LWCollectResourceEntity>> typeToken = new TypeToken<List<LWCollectResourceEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Each argument must be a boxed Integer: a Long throws ClassCastException and a null
        // throws NullPointerException on unboxing.
        return buildDictationCollects((int) objects[0], (int) objects[1], (int) objects[2]);
    }
}
