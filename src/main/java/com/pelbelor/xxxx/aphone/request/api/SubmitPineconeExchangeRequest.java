/*
 * Builds the request that exchanges pinecones for gold. It sends only op_path
 * mall.reward.submitpineconechangegold through postEdu and reads the reply as
 * MathExchangePineconeEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.MathExchangePineconeEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：松果兑换金币
 *
 * @ClassName: SubmitPineconeExchangeRequest
 */
public class SubmitPineconeExchangeRequest extends BaseRequest {


    private Request2 buildSubmitPineconeExchangeRequest() {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("op_path", "mall.reward.submitpineconechangegold");
        TypeToken resultType = new TypeToken<MathExchangePineconeEntity>() {
        };

        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {

        // The builder is private and takes no inputs, so any args given here are ignored.
        return buildSubmitPineconeExchangeRequest();
    }
}
