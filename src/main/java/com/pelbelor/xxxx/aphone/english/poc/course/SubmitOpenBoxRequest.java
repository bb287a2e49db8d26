/*
 * Reports that the treasure box of one catalog was opened by sending the catalog id, and parses
 * the reply into a TreasureBoxEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.TreasureBoxEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class SubmitOpenBoxRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be the catalog id as an Integer.
        return build((int) objects[0]);
    }

    public static Request2 build(int catalogId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalogId);
        params.put("op_path", "course.study.submitopenbox");
        TypeToken<TreasureBoxEntity> typeToken = new TypeToken<TreasureBoxEntity>() {};
        Request2<TreasureBoxEntity> request2 = new ReaderResult<>(typeToken).postEdu(params);

        return request2;

    }
}
