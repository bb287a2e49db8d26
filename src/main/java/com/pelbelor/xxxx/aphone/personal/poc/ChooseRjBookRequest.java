/*
 * Builds the request that chooses an Rj book by grade and volume, posted through postEdu with no
 * typed reply.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ChooseRjBookRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // Both casts unbox Integers, so a Long or null argument fails here; build is not static,
        // so it needs an instance.
        return build((int)objects[0], (int)objects[1]);
    }

    public Request2 build(int gradeId, int volume){
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade_id", gradeId);
        map.put("volume", volume);

        map.put("op_path", "pay.rjbook.choicerjbook");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }
}
