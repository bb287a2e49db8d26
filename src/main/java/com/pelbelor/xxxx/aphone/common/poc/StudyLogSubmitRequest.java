/*
 * Records the study status for one book catalog. build copies seven fields of a
 * ReqPostStudyLogEntity into the map, posts it via postEdu, and types the reply as plain Object.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ReqPostStudyLogEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class StudyLogSubmitRequest extends RequestFactory {
    public static Request2 build(ReqPostStudyLogEntity e) {
        HashMap<String, Object> req = new HashMap<>();
        // Each field is copied directly, so a field the entity leaves unset goes out as whatever
        // value it holds.
        req.put("catalog_id", e.catalog_id);
        req.put("book_type", e.book_type);
        req.put("grade_id", e.grade_id);
        req.put("subject_id", e.subject_id);
        req.put("volume", e.volume);
        req.put("edition_id", e.edition_id);
        req.put("book_id", e.book_id);
        req.put("op_path", "resource.book.submitbookcatalogstudystatus");
        TypeToken<Object> type = new TypeToken<Object>() {
        };

        return new ReaderResult<Object>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {

        // params[0] must be a ReqPostStudyLogEntity, or the cast throws.
        return build((ReqPostStudyLogEntity) params[0]);
    }
}
