/*
 * Builds the V2 paged dub-record course query. It sends the same parameter set as
 * AllDubListRequest, including the fixed English subject id. It names a different operation path,
 * though, and decodes one DubListEntity instead of a list.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.DubListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class DubRecordCourseListRequest extends BaseRequest {

    public static Request2 getDubRecordCourseListV2(int seriesId, int gradeId, int sortType, int hasDub, int degree, int pageNo, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // gradeId is sent as course_id and hasDub as time_scope, the same keys AllDubListRequest
        // uses.
        params.put("series_type", seriesId);
        params.put("course_id", gradeId);
        params.put("sort_type", sortType);
        params.put("time_scope", hasDub);
        params.put("degree", degree);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("op_path", "course.study.getdubrecordcourselistv2");

        TypeToken<DubListEntity> typeToken = new TypeToken<DubListEntity>() {
        };
        return new ReaderResult<DubListEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Seven Integers are required, in declaration order.
        return getDubRecordCourseListV2((int) objects[0], (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4], (int) objects[5], (int) objects[6]);
    }
}
