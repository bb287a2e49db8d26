/*
 * Builds a POST request for the dub model type list of a grade, volume and type, parsed into a
 * list of DubModelTypeEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.dub;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubModelTypeEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class DubModelTypeRequest extends BaseRequest {

    public static Request2 fetchModelTypes(int gradeId, int volume, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        params.put("op_path", "course.study.getdubmodeltypelist");
        params.put("type", type);
        // A page size of 10 is sent but no page number, so every call asks for the same first
        // block.
        params.put("page_size", 10);

        TypeToken typeToken = new TypeToken<List<DubModelTypeEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The arguments are positional: gradeId, volume, type. A missing element throws
        // ArrayIndexOutOfBoundsException.
        return fetchModelTypes((int) args[0], (int) args[1], (int) args[2]);
    }
}
