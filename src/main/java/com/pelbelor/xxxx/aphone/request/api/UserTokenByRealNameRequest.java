/*
 * Asks for an OAuth token by a student's real name, class id and password. getUserTokenByRealName
 * sends these with fixed business, client and grant fields, uses the app's package name as scope,
 * posts through postUser and reads the reply as a TokenEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.oauth.TokenEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class UserTokenByRealNameRequest extends BaseRequest {
    public static Request2 getUserTokenByRealName(String real_name, long class_id, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 5);
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("real_name", real_name);
        params.put("class_id", class_id);
        params.put("password", password);
        params.put("grant_type", "password");
        // The OAuth application context must be set up before this runs, since the scope is read
        // from it.
        params.put("scope", OauthApplicationLike.getOauthApplicationContext().getPackageName());
        params.put("op_path", "information.userinfo.getusertokenbyrealname");
        TypeToken<TokenEntity> typeToken = new TypeToken<TokenEntity>() {
        };
        ReaderResult<TokenEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postUser(params);
    }

    @Override
    public Request2 build(Object... params) {
        // Arguments are name, class id as a boxed Long, and password, in that order.
        return getUserTokenByRealName((String) params[0], (long) params[1], (String) params[2]);
    }
}
