/*
 * Requests the gift list, decoded as a list of GiftEntity, through ReaderResult.postEdu. Only
 * op_path is sent and createRequest ignores its arguments, so every call builds the same request.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.GiftEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class GiftListRequest extends RequestFactory {

    public static Request2 buildRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "mall.gift.getgiftlist");

        // The anonymous subclass keeps List<GiftEntity> for Gson.
        TypeToken<List<GiftEntity>> tt = new TypeToken<List<GiftEntity>>(){};
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        return buildRequest();
    }
}
