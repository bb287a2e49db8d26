/*
 * Fetches the detail info for a list of words and decodes a list of StrokeOrderEntity from the
 * reply.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.StrokeOrderEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class WordStrokeInfoRequest extends RequestFactory {
    public static Request2 build(int subjectId,Object o) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", subjectId);
        // word_list takes any object without a cast, so its shape is set only by what the caller
        // passes.
        req.put("word_list", o);
        req.put("op_path", "ketangbao.wordinfo.getwordinfodetail");
        TypeToken<List<StrokeOrderEntity>> type = new TypeToken<List<StrokeOrderEntity>>() {
        };
        return new ReaderResult<List<StrokeOrderEntity>>(type).postEdu(req);
    }
    @Override
    public Request2 createRequest(Object... args) {
        // Only the first argument is cast, and the second is passed through as a plain Object.
        return build((int)args[0],args[1]);
    }
}
