/*
 * Builds a request for recommended books matching the criteria held in a ReqRecommendBookEntity.
 * The reply is typed as a List of RecommendBookEntity, and the map is posted through
 * ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.ReqRecommendBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class RecommendBookRequest
    extends BaseRequest {
    public static Request2 buildRecommendBooks(ReqRecommendBookEntity request) {
        // Each field is copied without filtering, so a field the caller never set is still sent
        // with whatever value the entity holds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("volume", request.volume);
        map.put("grade_id", request.grade_id);
        map.put("subject_id", request.subject_id);
        map.put("course_type", request.course_type);
        map.put("edition_id", request.edition_id);
        map.put("op_path", "resource.book.getrecommendbook");
        TypeToken<List<RecommendBookEntity>> typeToken = new TypeToken<List<RecommendBookEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // A wrongly typed objects[0] fails on the cast. A null one fails with NullPointerException
        // on the first field read.
        return buildRecommendBooks((ReqRecommendBookEntity) objects[0]);
    }
}
