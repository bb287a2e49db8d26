/*
 * Sends the first argument as subject_id under the favorite.collection theorem-book operation path
 * and posts it through ReaderResult.
 */
package com.pelbelor.xxxx.aphone.common.poc.teach;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.teach.RspDigitalTeaching;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

/**
 * 获取指定学科的定理公式书列表
 */
public class TheoremDigitalBookRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {

        HashMap<String, Object> params = new HashMap<>(3);
        params.put("subject_id", args[0]);
        params.put("op_path", "favorite.collection.gettheoremdigitalbookinfo");

        // Unlike the single-book requests, the reply is typed as a List of RspDigitalTeaching, so
        // it is parsed as a list rather than one object.
        TypeToken<List<RspDigitalTeaching>> typeToken = new TypeToken<List<RspDigitalTeaching>>() {
        };
        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);
    }

}
