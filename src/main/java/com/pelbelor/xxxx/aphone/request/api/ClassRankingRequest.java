/*
 * Requests the ranking for the current user's class, decoded as a list of StudentRankEntity.
 * createRequest ignores its arguments because the class id is read at build time.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentRankEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class ClassRankingRequest extends RequestFactory {

    public static Request2 buildRequest() {

        HashMap<String, Object> params = new HashMap<>();
        // The class comes from OwnApplicationLike.getUserInfo().class_info; a null user info or
        // class_info throws NullPointerException here.
        params.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        params.put("type", 1);
        params.put("op_path", "group.classmanage.getclasspkranking");

        TypeToken<List<StudentRankEntity>> tt = new TypeToken<List<StudentRankEntity>>() {
        };
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;

    }

    @Override
    public Request2 createRequest(Object... args) {
        return buildRequest();
    }
}
