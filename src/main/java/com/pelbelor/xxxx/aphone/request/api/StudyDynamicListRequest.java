/*
 * Requests one page of home learning dynamics, decoded as a list of the nested
 * QuickMultipleEntity.StudyDynamicEntity through ReaderResult.postEdu. Unlike the fixed-size list
 * requests, the caller chooses both the page number and the page size.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class StudyDynamicListRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] is the page number and args[1] the page size; swapping them is not caught, since
        // both are ints.
        int pageNo = (int) args[0];
        int pageSize = (int) args[1];
        return buildRequest(pageNo, pageSize);
    }

    public Request2 buildRequest(int pageNo, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("op_path", "learningdynamic.gethomelearningdynamic");
        TypeToken<List<QuickMultipleEntity.StudyDynamicEntity>> tt = new TypeToken<List<QuickMultipleEntity.StudyDynamicEntity>>() {};
        return new ReaderResult(tt).postEdu(params);
    }
}
