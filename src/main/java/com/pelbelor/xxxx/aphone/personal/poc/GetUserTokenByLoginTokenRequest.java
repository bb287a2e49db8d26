/*
 * Exchanges a login token for a user token, sending it with a fixed business id, client id and a
 * sign derived from the token through postUser, reading a PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;

import java.util.HashMap;

/**
 * 通过LoginToken获取用户Token
 */
public class GetUserTokenByLoginTokenRequest extends BaseRequest {

    public static Request2 build(String loginToken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("business_id", 5);
        map.put("client_id", "cseng");
        map.put("login_token", loginToken);
        // The sign is computed from the same loginToken value placed in login_token.
        map.put("sign", buildSign(loginToken));

        map.put("op_path", "information.userinfo.getusertokenbylogintoken");
        TypeToken<PhoneLoginEntity> type = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<>(type).postUser(map);
    }

    /**
     * Joins a fixed prefix, the client id, the token and a package-style name with ampersands for
     * CryptoUtils.encrypt; if that throws, the trace is printed and sign stays empty, so build
     * still proceeds.
     */
    private static String buildSign(String loginToken) {
        String sign = "";
        try {
            String signText = "<SIGN_KEY>&cseng&" + loginToken + "&com.pelbelor.english";
            sign = CryptoUtils.encrypt(signText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;

    }

    @Override
    public Request2 createRequest(Object... args) {
        return build((String) args[0]);
    }
}
