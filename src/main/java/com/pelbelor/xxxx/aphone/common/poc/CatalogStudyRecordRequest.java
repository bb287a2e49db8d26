/*
 * Builds the request for a catalog's study record. The fields of a ReqStudyRecordEntity are copied
 * into a key-value map, and an op_path naming the server operation is added. The map is then
 * posted through ReaderResult.postEdu, with a type token for a single StudyRecordEntity.
 * createRequest is the generic entry point: it unpacks its first argument and delegates to the
 * static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ReqStudyRecordEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class CatalogStudyRecordRequest
    extends BaseRequest {

    public static Request2 buildCatalogStudyRecord(ReqStudyRecordEntity request) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_type", request.book_type);
        map.put("type", request.type);
        map.put("subject_id", request.subject_id);
        map.put("catalog_id", request.catalog_id);
        map.put("book_id", request.book_id);
        map.put("edition_id", request.edition_id);
        map.put("grade_id", request.grade_id);
        map.put("volume", request.volume);
        map.put("op_path", "resource.book.getsyncatalogstudyandmodel");
        // The anonymous TypeToken subclass lets Gson keep the result type at run time.
        TypeToken<StudyRecordEntity> typeToken = new TypeToken<StudyRecordEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Only objects[0] is read. An empty array throws ArrayIndexOutOfBoundsException, and an
        // argument of another type throws ClassCastException.
        return buildCatalogStudyRecord((ReqStudyRecordEntity) objects[0]);
    }
}
