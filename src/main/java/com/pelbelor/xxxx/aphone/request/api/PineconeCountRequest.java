/*
 * Builds the request for the current pinecone count. It carries only op_path
 * mall.reward.getuserpineconecount through postEdu and is read as a MathPineconeEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MathPineconeEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取松果数量
 *
 * @ClassName: PineconeCountRequest
 *
 */
public class PineconeCountRequest extends BaseRequest {

    private Request2 buildPineconeCountRequest() {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("op_path", "mall.reward.getuserpineconecount");
            TypeToken resultType = new TypeToken<MathPineconeEntity>(){};

        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
    @Override
    public Request2 buildRequest(Object... args) {
        // The builder is private, so this is the only way to get the request, and any args passed
        // are ignored.
        return buildPineconeCountRequest();
    }
}
