/*
 * Asks for the homework count tips for one subject, decoding a HomeworkCount.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkCount;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class HomeworkCountRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> req = new HashMap<>();
        // params[0] is put without a cast, so whatever object the caller passes is sent. Calling
        // with no arguments throws ArrayIndexOutOfBoundsException.
        req.put("subject_id", params[0]);
        req.put("op_path", "exercise.shomework.gethomeworkcounttips");
        TypeToken<HomeworkCount> type = new TypeToken<HomeworkCount>() {
        };
        return new ReaderResult<HomeworkCount>(type).postEdu(req);
    }
}
