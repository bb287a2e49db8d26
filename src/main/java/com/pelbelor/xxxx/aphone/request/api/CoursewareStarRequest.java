/*
 * Asks for the star data of one courseware: the caller passes a PPTGetStarEntity, only its
 * courseware_id is sent with the op_path through postEdu, and the reply is typed as
 * PPTGetStarResponseEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.PPTGetStarEntity;
import com.pelbelor.courseware.entity.PPTGetStarResponseEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class CoursewareStarRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getCoursewareStar((PPTGetStarEntity) objects[0]);
    }

    public static Request2 getCoursewareStar(PPTGetStarEntity opEntity) {
        Map<String, Object> params = new HashMap<>();
        // opEntity must be non-null; any other field it holds is ignored.
        params.put("courseware_id", opEntity.courseware_id);
        params.put("op_path", "courseware.coursewaregetstarandrate.getcoursewarestar");
        TypeToken<PPTGetStarResponseEntity> typeToken = new TypeToken<PPTGetStarResponseEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
