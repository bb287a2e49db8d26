/*
 * Fetches the list of accounts bound to the current user; build sends only the operation path
 * through postEdu and asks for a List of UserLoginInfo.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserLoginInfo;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取已绑定账号列表
 */
public class GetBindingUserListRequest extends BaseRequest {
    public static Request2 build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "information.userinfo.getbindinguserlist");
        // The anonymous TypeToken subclass keeps the List element type at runtime, which a plain
        // Class object cannot carry.
        TypeToken<List<UserLoginInfo>> type = new TypeToken<List<UserLoginInfo>>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build();
    }
}
