/*
 * Fetches the menu version through postEdu, with only op_path as a parameter. The reply is typed
 * as plain Object, so no entity class describes its shape here.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class MenuVersionRequest extends AbsRequest {

    @Override
    public Request2 create(Object... params) {
        return fetchMenuVersion();
    }

    public Request2 fetchMenuVersion() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "appmenu.menu.getmenuversion");

        TypeToken<Object> type = new TypeToken<Object>() {};

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
