/*
 * Builds a POST request for the guess-like dub list of a grade, volume and type, parsed into
 * DubGuesslikeEntity items. Unlike the other dub requests here, it sends neither a page size nor a
 * page number.
 */
package com.pelbelor.xxxx.aphone.english.poc.dub;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubGuesslikeEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubGuesslikeRequest extends BaseRequest {

    public static Request2 fetchGuesslikeDubs(int gradeId, int volume, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("op_path", "course.study.getdubguesslikelist");
        params.put("type", type);

        TypeToken typeToken = new TypeToken<List<DubGuesslikeEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Three positional boxed Integers are expected: gradeId, volume, type. Any extra arguments
        // are ignored.
        return fetchGuesslikeDubs((int) args[0], (int) args[1], (int) args[2]);
    }
}
