/*
 * Builds the menu version request, ignoring its arguments, with type fixed at 0 as in
 * MenuInfoRequest; the response is typed as a single Integer rather than a list.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class MenuVersionRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>(4);
        params.put("op_path", "appmenu.menu.getnewmenuversion");
        params.put("type", 0);
        TypeToken<Integer> typeToken = new TypeToken<Integer>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
