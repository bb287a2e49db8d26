/*
 * Requests the click-read purview record, decoded as one XUserReaderAuthEntity, through
 * ReaderResult.postPay. Only op_path is sent, so nothing in params selects a user, and
 * createRequest ignores any arguments passed to it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.XUserReaderAuthEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class ClickReadPurviewRequest extends RequestFactory {

    public static Request2 buildRequest(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "pay.member.getxsuserclickreadpurview");

        TypeToken<XUserReaderAuthEntity> tt = new TypeToken<XUserReaderAuthEntity>(){};
        Request2 request2 = new ReaderResult<>(tt).postPay(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        return buildRequest();
    }
}
