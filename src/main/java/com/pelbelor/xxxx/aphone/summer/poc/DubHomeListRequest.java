/*
 * Requests the dub home list for a grade, volume and type. These are posted with the operation
 * path through postEdu, and the reply is decoded as a list of CourseSerieEntity.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseSerieEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class DubHomeListRequest extends BaseRequest {

    public static Request2 getDubHomeList(int gradeId, int volume, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("type", type);
        params.put("op_path", "course.study.getdubhomelist");

        TypeToken<List<CourseSerieEntity>> typeToken = new TypeToken<List<CourseSerieEntity>>() {
        };
        return new ReaderResult<List<CourseSerieEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Needs three Integers in the order grade, volume, type. A shorter array throws
        // ArrayIndexOutOfBoundsException before any request is built.
        return getDubHomeList((int) objects[0], (int) objects[1], (int) objects[2]);
    }
}
