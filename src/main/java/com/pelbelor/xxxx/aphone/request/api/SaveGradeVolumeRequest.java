/*
 * Sends a grade and volume change for a list of subjects, copied from a ReqSaveGradeEntity,
 * through ReaderResult.postEdu. The response is decoded as a plain Object, so callers get no typed
 * result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReqSaveGradeEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SaveGradeVolumeRequest extends RequestFactory {

    public static Request2 buildRequest(ReqSaveGradeEntity entity){
        HashMap<String, Object> params = new HashMap<>();
        // All three fields are read straight from entity; a null entity throws
        // NullPointerException on this first access.
        params.put("subject_id_list",entity.subject_id_list);
        params.put("grade_id",entity.grade_id);
        params.put("volume",entity.volume);
        params.put("op_path","information.userinfo.savegradevolumechangeinfo");

        TypeToken<Object> tt = new TypeToken<Object>(){};
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        ReqSaveGradeEntity entity = (ReqSaveGradeEntity) args[0];
        return buildRequest(entity);
    }
}
