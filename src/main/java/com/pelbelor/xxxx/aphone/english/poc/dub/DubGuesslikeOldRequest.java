/*
 * Builds a POST request for the older guess-like dub list, parsed into DubGuesslikeEntity items.
 * Instead of a page number, it sends a first-load flag with a fixed page size of 10.
 */
package com.pelbelor.xxxx.aphone.english.poc.dub;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubGuesslikeEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubGuesslikeOldRequest extends BaseRequest {

    public static Request2 fetchGuesslikeOldDubs(int gradeId, int volume, int type, boolean isFirstLoadOld) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("op_path", "course.study.getdubguesslikeoldlist");
        params.put("type", type);
        // No page number is sent, so this flag and page_size 10 are all the paging information
        // this request carries.
        params.put("is_first_load_old", isFirstLoadOld);
        params.put("page_size", 10);

        TypeToken typeToken = new TypeToken<List<DubGuesslikeEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The arguments are positional: gradeId, volume, type, isFirstLoadOld. The fourth must be
        // a Boolean, or the cast throws ClassCastException.
        return fetchGuesslikeOldDubs((int) args[0], (int) args[1], (int) args[2],(boolean) args[3]);
    }
}
