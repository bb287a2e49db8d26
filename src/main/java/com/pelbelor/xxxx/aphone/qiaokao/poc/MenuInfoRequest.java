/*
 * Builds the menu info request with no caller input: arguments are ignored, type is fixed at 0,
 * and the response is typed as a list of MenuInfo through ReaderResult.postEdu.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class MenuInfoRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>(4);
        params.put("op_path", "appmenu.menu.getnewmenuinfo");
        params.put("type", 0);
        TypeToken<List<MenuInfo>> typeToken = new TypeToken<List<MenuInfo>>(){};
        Request2 request = new ReaderResult(typeToken).postEdu(params);
        return request;
    }
}
