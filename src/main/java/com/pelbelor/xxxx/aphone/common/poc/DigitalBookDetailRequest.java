/*
 * Fetches the details of one digital book for a subject and decodes them as a
 * CoachingBookDetailEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class DigitalBookDetailRequest extends RequestFactory {
    public static Request2 build(int subjectId, int bookId) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("subject_id", subjectId);
        req.put("book_id", bookId);
        req.put("op_path", "resource.digitalbook.getdigitalbookdetail");
        // A class literal is enough here because the result type has no generic arguments, unlike
        // the list requests that need a TypeToken.
        return new ReaderResult<CoachingBookDetailEntity>(CoachingBookDetailEntity.class).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Expects subject id then book id, both as Integers.
        return build((int) params[0], (int) params[1]);
    }
}
