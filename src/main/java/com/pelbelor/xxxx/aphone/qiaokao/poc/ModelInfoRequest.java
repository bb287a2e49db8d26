/*
 * Builds the model info request: the first argument becomes model_id, and the response is typed as
 * one ModelInfoEntity through ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ModelInfoRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>();
        // The argument is stored as given, so its runtime type is what ends up in the map.
        params.put("model_id", objects[0]);
        params.put("op_path", "study.knowledge.getmodelinfo");

        TypeToken<ModelInfoEntity> typeToken = new TypeToken<ModelInfoEntity>(){};
        Request2 request2 = new ReaderResult(typeToken).postQK(params);
        return request2;
    }
}
