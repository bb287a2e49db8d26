/*
 * Builds the request that adds one book to a subject's collected list. build fills a parameter map
 * and createRequest unpacks positional arguments into it.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class AddCollectBookRequest extends RequestFactory {
    /**
     * Both ids go into the map unchanged, and the reply body is typed as plain Object.
     */
    public static Request2 build(int subjectId, int bookId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", subjectId);
        req.put("book_id", bookId);
        req.put("op_path", "resource.digitalbook.addcollectbook");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Expects subject id then book id, each a boxed Integer; a null or another type fails the
        // unboxing cast.
        return build((int) params[0], (int) params[1]);
    }
}
