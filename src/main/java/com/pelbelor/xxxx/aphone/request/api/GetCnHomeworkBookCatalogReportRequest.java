/*
 * Builds the request for a Chinese homework report by catalog. The private builder copies five
 * fields of a CNHomeworkResultReq into the map, adds the op_path, posts through postChinese and
 * parses the reply as CNHomeworkResultResp. Because the builder is private, createRequest is the
 * only way in, with the request object at args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultReq;
import com.pelbelor.xxxx.aphone.entity.CNHomeworkResultResp;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class GetCnHomeworkBookCatalogReportRequest extends RequestFactory {

    private Request2 getCnHomeworkBookCatalogReport(CNHomeworkResultReq req) {
        HashMap<String, Object> map = new HashMap<>();
        // req must be non-null, and each field is copied as is, with no default filled in for any
        // of them.
        map.put("catalog_id", req.catalog_id);
        map.put("homework_id", req.homework_id);
        map.put("homework_item_type", req.homework_item_type);
        map.put("student_id", req.student_id);
        map.put("subject_id", req.subject_id);
        map.put("op_path", "cnexercise.homeworkreport.getcnhomeworkbookcatalogreport");
        TypeToken token = new TypeToken<CNHomeworkResultResp>() {
        };
        return new ReaderResult<CNHomeworkResultResp>(token).postChinese(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return getCnHomeworkBookCatalogReport((CNHomeworkResultReq) args[0]);
    }
}
