/*
 * Fetches the app's menu icon configuration as a list of IconConfigEntity through postEdu. create
 * takes no arguments and ignores any it gets.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.IconConfigEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class MenuInfoRequest extends AbsRequest {

    @Override
    public Request2 create(Object... params) {
        return fetchMenuInfo();
    }

    /**
     * Not static, so callers need an instance, unlike the static fetchers in sibling requests.
     */
    public Request2 fetchMenuInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "appmenu.menu.getmenuinfo");

        TypeToken<List<IconConfigEntity>> type = new TypeToken<List<IconConfigEntity>>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
