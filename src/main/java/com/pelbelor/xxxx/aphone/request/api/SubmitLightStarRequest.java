/*
 * Submits the star number lit for one courseware: courseware_id and star_no come from the
 * SubmitLightStarEntity, are posted through postEdu with the submit op_path, and the reply is
 * typed as an Integer.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.courseware.entity.SubmitLightStarEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 提交点亮星星
 */
public class SubmitLightStarRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return submitLightStar((SubmitLightStarEntity)objects[0]);
    }

    /**
     * Static, so callers can use it without an instance; createRequest just forwards to it.
     */
    public static Request2 submitLightStar(SubmitLightStarEntity opEntity){
        Map<String, Object> params = new HashMap<>();
        params.put("courseware_id",opEntity.courseware_id);
        params.put("star_no",opEntity.star_no);
        params.put("op_path", "courseware.coursewaregetstarandrate.submitcoursewarestar");
        TypeToken<Integer> typeToken = new TypeToken<Integer>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
