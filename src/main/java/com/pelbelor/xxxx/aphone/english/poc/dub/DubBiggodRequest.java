/*
 * Builds a paged POST request for a dub list by grade, volume and type, parsing the reply into a
 * list of DubExcellentEntity. The page size is fixed at 10, so callers move through the list only
 * by changing the no argument.
 */
package com.pelbelor.xxxx.aphone.english.poc.dub;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubExcellentEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubBiggodRequest extends BaseRequest {

    public static Request2 fetchBiggodDubs(int gradeId, int volume, int type, int no) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("op_path", "course.study.getdubbiggodlist");
        params.put("type", type);
        // This fixed size is paired with page_no to select a page, so a caller cannot ask for more
        // than 10 entries per request.
        params.put("page_size", 10);
        params.put("page_no", no);

        TypeToken typeToken = new TypeToken<List<DubExcellentEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Arguments are gradeId, volume, type and page number, all boxed Integers in that order.
        return fetchBiggodDubs((int) args[0], (int) args[1], (int) args[2], (int) args[3]);
    }
}
