/*
 * Fetches the star count of one user through postKeTangBao, read as a StudentStarCountEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentStarCountEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class StarCountRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // The user id must be passed as a Long. An Integer throws ClassCastException because the
        // (long) cast on an Object only unboxes.
        return buildStarCountRequest((long) params[0]);
    }

    public static ApiRequest buildStarCountRequest(long userId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("op_path", "ketangbao.star.getstarcountbyuid");

        ReaderResult<StudentStarCountEntity> readerResult = new ReaderResult(new TypeToken<StudentStarCountEntity>() {
        });
        return (ApiRequest) readerResult.postKeTangBao(data);
    }
}
