/*
 * Builds a request for a book's catalog list from a ReqGetCourseListEntity. The reply is typed as
 * a List of CourseCatalogListEntity, and the map is posted through ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.CourseCatalogListEntity;
import com.pelbelor.xxxx.aphone.common.entity.ReqGetCourseListEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class SyncCatalogListRequest
    extends BaseRequest {

    public static Request2 buildSyncCatalogList(ReqGetCourseListEntity request) {
        // All eight fields of the entity, including not_syn_type, are copied unconditionally.
        // Unset fields still go out with the entity's current values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_type", request.book_type);
        map.put("edition_id", request.edition_id);
        map.put("course_type", request.course_type);
        map.put("grade_id", request.grade_id);
        map.put("subject_id", request.subject_id);
        map.put("volume", request.volume);
        map.put("book_id", request.book_id);
        map.put("not_syn_type", request.not_syn_type);
        map.put("op_path", "resource.book.getsyncataloglist");
        TypeToken<List<CourseCatalogListEntity>> typeToken = new TypeToken<List<CourseCatalogListEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a ReqGetCourseListEntity; a null argument throws NullPointerException
        // on the first field read.
        return buildSyncCatalogList((ReqGetCourseListEntity) objects[0]);
    }
}
