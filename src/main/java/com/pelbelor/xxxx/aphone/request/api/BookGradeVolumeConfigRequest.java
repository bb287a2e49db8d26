/*
 * Builds a request for the book grade-volume configuration of one subject, decoded as a list of
 * BookGradeVolumeEntity through ReaderResult.postPublic. createRequest unpacks its single argument
 * and delegates to the static buildRequest, which callers can also call directly.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookGradeVolumeEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class BookGradeVolumeConfigRequest extends RequestFactory {
    public static Request2 buildRequest(int subjectId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path","resource.book.getbookgradevolumeconfigv4");
        params.put("subject_id",subjectId);

        TypeToken<List<BookGradeVolumeEntity>> tt = new TypeToken<List<BookGradeVolumeEntity>>(){};
        Request2 request2 = new ReaderResult<>(tt).postPublic(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a boxed Integer; any other type throws ClassCastException.
        int id = (int) args[0];
        return buildRequest(id);
    }
}
