/*
 * Loads the details of one course resource by id and decodes the reply as LectureHallEntity;
 * unlike most requests here it goes out through postCommunity. create takes the id as its single
 * Integer argument.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.LectureHallEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class CourseInfoRequest extends BaseRequest {
    public static Request2 getCourseInfo(int res_id) {
        HashMap<String, Object> params = new HashMap<>();
        // The caller's res_id is sent under the key id.
        params.put("id", res_id);
        params.put("op_path", "wehitx.courseres.getcourseinfo");
        return new ReaderResult<>(LectureHallEntity.class).postCommunity(params);
    }

    @Override
    public Request2 create(Object... params) {
        return getCourseInfo((int) params[0]);
    }
}
