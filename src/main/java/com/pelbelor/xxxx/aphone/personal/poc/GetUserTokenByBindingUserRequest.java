/*
 * Builds the switch-account request: given a bound user's id, it sends that id with a fixed client
 * id through postEdu and reads the reply as a PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 切换账号
 */
public class GetUserTokenByBindingUserRequest extends BaseRequest {
    public static Request2 build(String uid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("client_id", "cseng");
        // The uid goes in as a String here, while the binding request sends it as an int.
        map.put("uid", uid);
        map.put("op_path", "information.userinfo.getusertokenbybindinguser");
        return new ReaderResult<>(PhoneLoginEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build((String) args[0]);
    }
}
