/*
 * Builds the request that submits a false-claim report for a student in the current user's class,
 * with no typed result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 虚假认领
 */
public class FalselyClaimName extends BaseRequest {

    @Override
    public Request2<Object> create(Object... args) {
        // The second argument must be a boxed Long; an Integer fails the cast before unboxing.
        return submitFalselyClaimName((String) args[0], (Long) args[1]);
    }

    /**
     * Description :虚假认领
     */
    public Request2 submitFalselyClaimName(String requestInfo, long sid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("request_info", requestInfo);
        params.put("sid", sid);
        // The class id comes from the cached user, which must be non-null along with its
        // class_info.
        params.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        params.put("op_path", "group.classmanage.submitfalselyclaimname");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }
}
