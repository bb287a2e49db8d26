/*
 * Builds a POST request for the words of one catalog, keyed by catalog_id, and parses the reply as
 * a list of ReciteWordEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 课文单词
 */

public class CatalogWordListRequest extends RequestFactory {


    public static Request2 getCatalogWordList(int catalogId) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("catalog_id", catalogId);
        httpParams.put("op_path", "resource.book.getwordandlearningbycatalog");
        // The TypeToken of List<ReciteWordEntity> keeps the element type, which erasure would
        // otherwise drop from a plain List class.
        ReaderResult<List<ReciteWordEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<ReciteWordEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Reads only objects[0] as the catalog id; any extra arguments are ignored.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getCatalogWordList((int) objects[0]);
    }

}
