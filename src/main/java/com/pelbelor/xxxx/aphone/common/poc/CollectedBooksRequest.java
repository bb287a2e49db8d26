/*
 * Lists the books collected for a subject, decoding the reply as a list of CoachingBooksEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class CollectedBooksRequest extends RequestFactory {
    /**
     * AddCollectBookRequest and RemoveCollectBooksRequest send the same subject_id key to add or
     * remove entries in this list.
     */
    public static Request2 build(int subjectId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", subjectId);
        req.put("op_path", "resource.digitalbook.getcollectdigitalbooks");
        TypeToken<List<CoachingBooksEntity>> type = new TypeToken<List<CoachingBooksEntity>>() {
        };
        return new ReaderResult<List<CoachingBooksEntity>>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a boxed Integer, or the unboxing cast throws.
        return build((int) params[0]);
    }
}
