/*
 * Requests a top medal list, decoding a TopMedalEntity through postEdu. The uid is sent only when
 * it is positive.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.TopMedalEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class TopMedalListRequest extends BaseRequest {

    public static Request2 getUserTopMedalList(long uid) {
        HashMap<String, Object> params = new HashMap<>();
        // Only positive uids are sent. With a uid of 0 or -1 the key is left out, and the map
        // carries just the operation path.
        if (uid > 0) {
            params.put("uid", uid);
        }
        params.put("op_path", "achievement.medal.getusertopmedallist");

        TypeToken<TopMedalEntity> typeToken = new TypeToken<TopMedalEntity>() {
        };
        return new ReaderResult<TopMedalEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] must be a Long; an Integer throws ClassCastException instead of widening.
        return getUserTopMedalList((long) objects[0]);
    }
}
