/*
 * Fetches the list of dub comment modules, typed as List<DubCommentModuleEntity> and posted
 * through postEdu. It needs no inputs, so create ignores whatever it is passed.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.DubCommentModuleEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 配音评语
 */

public class DubCommentModulesRequest extends AbsRequest {
    @Override
    public Request2 create(Object... objects) {
        return fetchDubCommentModules();
    }

    public Request2 fetchDubCommentModules() {
        HashMap<String, Object> params = new HashMap<>();
        // op_path is the only parameter sent.
        params.put("op_path", "course.dub.getdubcommentmodules");

        TypeToken<List<DubCommentModuleEntity>> type = new TypeToken<List<DubCommentModuleEntity>>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
