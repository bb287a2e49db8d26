/*
 * Submits a study record: five fields of a ReqStudyRecord are copied into the parameter map with
 * the submit operation path and posted through ReaderResult, with the reply typed only as Object.
 */
package com.pelbelor.xxxx.aphone.common.poc.teach;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.teach.ReqStudyRecord;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

/**
 * 提交数字教材学习记录
 */
public class SubmitStudyRecordRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {

        HashMap<String, Object> params = new HashMap<>(8);
        // args[0] must be a ReqStudyRecord; any other type throws ClassCastException, and null
        // throws NullPointerException on the first field read.
        ReqStudyRecord studyRecord = (ReqStudyRecord) args[0];
        params.put("book_id", studyRecord.bookId);
        params.put("resource_id", studyRecord.resourceId);
        params.put("type", studyRecord.type);
        params.put("study_id", studyRecord.studyId);
        params.put("study_type", studyRecord.studyType);
        params.put("op_path", "exercisebook.book.submitbookstudyrecord");

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);
    }
}
