/*
 * Removes several books from a subject's collected list in one call. It is the reverse of the
 * single-book add in AddCollectBookRequest.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class RemoveCollectBooksRequest extends RequestFactory {
    public static Request2 build(int subjectId, List<Integer> bookId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", subjectId);
        // The whole id list goes under book_ids, and an empty list is sent as it is.
        req.put("book_ids", bookId);
        req.put("op_path", "resource.digitalbook.removecollectbooks");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[1] must be a List, and the cast cannot check its element type at runtime.
        return build((int) params[0], (List<Integer>) params[1]);
    }
}
