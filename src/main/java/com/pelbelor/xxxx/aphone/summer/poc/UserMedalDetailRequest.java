/*
 * Requests one medal's detail, optionally for a given uid, and decodes a UserMedalDetailEntity
 * through postEdu.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.UserMedalDetailEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class UserMedalDetailRequest extends BaseRequest {

    public static Request2 getUserMedalDetail(int medal_id, long uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("medal_id", medal_id);
        // Here any nonzero uid is sent, negatives included, while TopMedalListRequest drops uids
        // below 1. A uid of 0 leaves the key out.
        if (uid != 0) {
            params.put("uid", uid);
        }

        params.put("op_path", "achievement.medal.getusermedaldetail");

        TypeToken<UserMedalDetailEntity> typeToken = new TypeToken<UserMedalDetailEntity>() {
        };
        return new ReaderResult<UserMedalDetailEntity>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Expects an Integer medal id, then a Long uid.
        return getUserMedalDetail((int) objects[0], (long) objects[1]);
    }
}
