/*
 * Builds a password change request for the logged-in user, sent through postUser. Both passwords
 * pass through CommonUtil.toUpperHash before they are put in the map.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdatePasswordRequest extends RequestFactory {
    public static ApiRequest buildUpdatePasswordRequest(String oldPassword, String newPassword) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("old_password", CommonUtil.toUpperHash(oldPassword));
        data.put("new_password", CommonUtil.toUpperHash(newPassword));
        data.put("user_id", OauthApplicationLike.getUserId());
        data.put("op_path", "message.security.updatepassword");

        // The reply type is not generic, so a Class literal is enough here and no TypeToken is
        // needed.
        ReaderResult<Object> readerResult = new ReaderResult(Object.class);

        return (ApiRequest) readerResult.postUser(data);
    }

    @Override
    public ApiRequest createRequest(Object... params) {
        // Expects the old password first and the new one second; both must be Strings.
        return buildUpdatePasswordRequest((String)params[0], (String)params[1]);
    }
}
