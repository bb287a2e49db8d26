/*
 * Builds the request for a Chinese homework word report. It sends the same five
 * CNHomeworkResultReq fields as the catalog report request, under a different op_path, posts
 * through postChinese and parses the reply as CNWriteHomeworkResultResp. The builder is private,
 * so callers go through createRequest with the request object as args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNWriteHomeworkResultResp;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class GetCnHomeworkWordCustomsReportRequest extends RequestFactory {

    private Request2 getCnHomeworkWordCustomsReport(CNHomeworkResultReq req) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("catalog_id", req.catalog_id);
        map.put("homework_id", req.homework_id);
        map.put("homework_item_type", req.homework_item_type);
        map.put("student_id", req.student_id);
        map.put("subject_id", req.subject_id);
        map.put("op_path", "cnexercise.homeworkreport.getcnhomeworkwordcustomsreport");
        TypeToken token = new TypeToken<CNWriteHomeworkResultResp>() {
        };
        return new ReaderResult<CNWriteHomeworkResultResp>(token).postChinese(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // A wrong type in args[0] throws ClassCastException; a null passes the cast and fails when
        // its fields are read.
        return getCnHomeworkWordCustomsReport((CNHomeworkResultReq) args[0]);
    }
}
