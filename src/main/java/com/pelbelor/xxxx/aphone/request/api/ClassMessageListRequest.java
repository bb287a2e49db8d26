/*
 * Requests one page of class messages of a given type, decoded as a list of StudentMessageEntity
 * and sent through ReaderResult.postEdu. createRequest takes the type and then the page number,
 * and forwards them to the static buildRequest.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentMessageEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class ClassMessageListRequest extends RequestFactory {

    public static Request2 buildRequest(int type, int pageNo) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page_no", pageNo);
        // Page size is fixed at 20, so only pageNo moves the window.
        params.put("page_size", 20);
        params.put("op_path", "group.classmanage.getmessagelist");

        TypeToken<List<StudentMessageEntity>> tt = new TypeToken<List<StudentMessageEntity>>() {
        };
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        int type = (int) args[0];
        int pageNo = (int) args[1];
        return buildRequest(type, pageNo);
    }
}
