/*
 * Submits a finished dubbing attempt described by a UserDubResultEntity. Its catalog, material and
 * module ids, audio URL, score and star count are posted through postEdu, and the reply is parsed
 * as a plain Object.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitDubResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        return build((UserDubResultEntity) objects[0]);
    }

    /**
     * build is an instance method here, so it is reached through createRequest or an instance of
     * this class.
     */
    public Request2 build(UserDubResultEntity userDubResultEntity){
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", userDubResultEntity.catalog_id);
        params.put("material_id", userDubResultEntity.material_id);
        params.put("module_id", userDubResultEntity.module_id);
        params.put("user_audio_url", userDubResultEntity.user_audio_url);
        // The score is scaled by 100 before sending; if the field holds a double such as 0.5, it
        // goes out as 50.0.
        params.put("score", userDubResultEntity.score * 100);
        params.put("star", userDubResultEntity.star);
        params.put("op_path", "course.dub.submitdubresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2<Object> request2 = new ReaderResult<>(typeToken).postEdu(params);
        return request2;
    }
}
