/*
 * Requests the overall playlist for a resource type and series, optionally narrowed to one course.
 * The reply is parsed into a list of AudioListEntity after posting through postEdu.
 */
package com.pelbelor.xxxx.aphone.english.poc.book;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OverallSituationPlaylistRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are unboxed in the order resourceType, seriesId, courseId, and each must be an
        // Integer.
        return build((int) objects[0], (int) objects[1], (int) objects[2]);
    }

    public static Request2 build(int resourceType, int seriesId, int courseId) {
        HashMap<String, Object> params = new HashMap<>();
        // Only resource types 5, 2 and 3 map to a subject (science, English, Chinese). Any other
        // type sends no subject_id at all; for example, type 4 posts only series_id, resource_type
        // and op_path, plus course_id if it is positive.
        switch (resourceType) {
            case 5:
                params.put("subject_id", SubjectEnum.SCIENCE.getSubjectId());
                break;
            case 2:
                params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
                break;
            case 3:
                params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
                break;
        }
        // course_id is left out when courseId is 0 or negative, so passing 0 sends no course_id
        // key.
        if (courseId > 0) {
            params.put("course_id", courseId);
        }
        params.put("series_id", seriesId);
        params.put("resource_type", resourceType);
        params.put("op_path", "resource.disc.getoverallsituationplaylist");

        TypeToken<List<AudioListEntity>> typeToken = new TypeToken<List<AudioListEntity>>() {
        };

        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
