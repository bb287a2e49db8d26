/*
 * Builds a user-service request that binds a user token. The caller's encrypted string is sent
 * with a fixed business id and client id, and the reply is read as a PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description :绑定用户token
 */
public class BindUserToken extends BaseRequest {

    /**
     * Description :绑定用户token
     */
    public static Request2 bindUserToken(String queryCondition) {
        // Only encrypt_data varies between calls; business_id 5 and client_id are constants here.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("business_id", 5);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("encrypt_data", queryCondition);
        params.put("op_path", "information.xuehaiapi.getbindusertoken");
        TypeToken type = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<PhoneLoginEntity>(type)
                .postUser(params);
    }

    @Override
    public Request2<PhoneLoginEntity> create(Object... args) {
        return bindUserToken((String) args[0]);
    }

}
