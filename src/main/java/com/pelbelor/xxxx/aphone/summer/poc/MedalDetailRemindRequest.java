/*
 * Requests medal detail reminder data, with no parameters other than the operation path. The reply
 * is decoded through postEdu.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class MedalDetailRemindRequest extends BaseRequest {

    public static Request2 getMedalDetailRemind() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "achievement.medal.getusermedaldetailremind");

        // The reply is decoded as a single MedalEntity, not a list.
        TypeToken<MedalEntity> typeToken = new TypeToken<MedalEntity>() {
        };
        return new ReaderResult<MedalEntity>(typeToken).postEdu(params);
    }


    @Override
    public Request2 createRequest(Object... objects) {
        // Any arguments passed in are ignored.
        return getMedalDetailRemind();
    }
}
