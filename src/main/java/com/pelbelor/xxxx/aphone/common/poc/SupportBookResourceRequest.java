/*
 * Builds a request for the supporting resources of one book in a subject. The reply is typed as a
 * List of TeachDownLoadEntity, and the map is posted through ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class SupportBookResourceRequest
    extends BaseRequest {

    public static Request2 buildSupportBooks(int subject_id, int book_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", subject_id);
        map.put("book_id", book_id);
        map.put("op_path", "resource.book.getSupportBookResource");
        TypeToken<List<TeachDownLoadEntity>> typeToken = new TypeToken<List<TeachDownLoadEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // The arguments are subject_id then book_id, both boxed Integers. Swapping them still
        // compiles and runs, but sends each id under the other key.
        return buildSupportBooks((int) objects[0], (int) objects[1]);
    }
}
