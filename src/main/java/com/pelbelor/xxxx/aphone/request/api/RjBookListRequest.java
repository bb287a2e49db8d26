/*
 * Builds the request for the user's RJ book list. getRjBookList sends only its op_path through
 * postPay and expects a list of RJBookPermissionEntity; createRequest ignores its arguments and
 * calls it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RJBookPermissionEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 用户RJ书本列表
 */
public class RjBookListRequest extends BaseRequestApi {
    public static Request2 getRjBookList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "pay.rjbook.getuserrjbooklist");
        TypeToken type = new TypeToken<List<RJBookPermissionEntity>>() {
        };
        return new ReaderResult<List<RJBookPermissionEntity>>(type).postPay(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getRjBookList();
    }
}
