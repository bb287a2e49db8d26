/*
 * Builds the request for the user's purview list for a grade and volume. getUserPurviews adds the
 * current user id from OauthApplicationLike and posts through postPay, expecting a list of
 * UserPurviewEntity. createRequest passes its first two arguments as grade and volume.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserPurviewEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 *获取用户权限列表
 */
public class UserPurviewRequest extends BaseRequestApi {
    public static Request2 getUserPurviews(int grade_id, int volume) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", grade_id);
        params.put("volume", volume);
        // The id is read when the request is built, so a request built before the logged-in user
        // changes carries the earlier id.
        params.put("user_id", OauthApplicationLike.getUserId());
        params.put("op_path", "pay.member.getusernewpurviewinfov3");
        TypeToken type = new TypeToken<List<UserPurviewEntity>>() {
        };
        return new ReaderResult<List<UserPurviewEntity>>(type).postPay(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getUserPurviews((int) params[0], (int) params[1]);
    }
}
