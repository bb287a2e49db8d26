/*
 * Submits a rating for a piece of courseware. execute casts its first argument to
 * PPTQuestionSubmitEntity, and the static builder copies three of its fields into the map and
 * posts it with postEdu. The reply is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.PPTQuestionSubmitEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 提交课件评分
 */
public class CoursewareRateRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // params[0] must be a PPTQuestionSubmitEntity, otherwise the cast throws
        // ClassCastException.
        return submitCoursewareRate((PPTQuestionSubmitEntity) params[0]);
    }

    public static Request2 submitCoursewareRate(PPTQuestionSubmitEntity submitEntity) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        // A null entity throws NullPointerException at this first field read.
        reqMap.put("courseware_id", submitEntity.courseware_id);
        reqMap.put("rate_level", submitEntity.rate_level);
        reqMap.put("rate_type", submitEntity.rate_type);
        reqMap.put("op_path", "courseware.coursewaregetstarandrate.submitcoursewarerate");
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
