/*
 * Requests the grade-volume list for one subject, decoded as a list of HywGradeVolumeEntity
 * through ReaderResult.postPublic. Apart from op_path and the response type, it is built the same
 * way as BookGradeVolumeConfigRequest.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class GradeVolumeListRequest extends RequestFactory {

    public static Request2 buildRequest(int subjectId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path","resource.book.getbookgradevolumelist");
        params.put("subject_id",subjectId);

        TypeToken<List<HywGradeVolumeEntity>> tt = new TypeToken<List<HywGradeVolumeEntity>>(){};
        Request2 request2 = new ReaderResult<>(tt).postPublic(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // A non-Integer args[0] throws ClassCastException.
        int id = (int) args[0];
        return buildRequest(id);
    }
}
