/*
 * Builds the request for a courseware's star rating data. Only the courseware id is taken from the
 * given entity, and the reply is decoded as a PPTQuestionAnswerResponseEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.PPTGetQuestionAnswerEntity;
import com.pelbelor.courseware.entity.PPTQuestionAnswerResponseEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 请求ppt评价数据
 */
public class CoursewareRate extends BaseRequest {

    public static Request2 getCoursewareRate(PPTGetQuestionAnswerEntity entity) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Other fields of the entity are ignored; the entity must be non-null.
        params.put("courseware_id", entity.courseware_id);
        params.put("op_path", "courseware.coursewaregetstarandrate.getcoursewarerate");
        TypeToken type = new TypeToken<PPTQuestionAnswerResponseEntity>() {
        };
        return new ReaderResult<PPTQuestionAnswerResponseEntity>(type)
                .postEdu(params);
    }

    @Override
    public Request2<PPTQuestionAnswerResponseEntity> create(Object... args) {
        // The first argument must be a PPTGetQuestionAnswerEntity or the cast fails.
        return getCoursewareRate((PPTGetQuestionAnswerEntity) args[0]);
    }
}
