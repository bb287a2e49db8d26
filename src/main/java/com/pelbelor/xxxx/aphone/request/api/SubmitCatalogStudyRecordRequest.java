/*
 * Submits a catalog study record together with student info: the record and student_info_req_ens
 * fields of the SubmitSubjectsBooksEntity are put in the map and posted through postUser.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class SubmitCatalogStudyRecordRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return submitCatalogStudyRecord((SubmitSubjectsBooksEntity) objects[0]);
    }

    public static Request2 submitCatalogStudyRecord(SubmitSubjectsBooksEntity opEntity) {
        Map<String, Object> params = new HashMap<>();
        params.put("record", opEntity.record);
        params.put("student_info_req_ens", opEntity.student_info_req_ens);
        params.put("op_path", "resource.book.submitstudentinfoandcatalogstudyrecord");
        // Object.class works here because the reply type has no generic parameter that a TypeToken
        // would need to preserve.
        return  new ReaderResult<>(Object.class).postUser(params);
    }



}
