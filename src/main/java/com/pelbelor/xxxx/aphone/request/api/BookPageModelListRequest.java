/*
 * Posts a request for the page models of one book in one subject through ReaderResult.postQK,
 * expecting a list of PageModelDataEntity. buildRequest is an instance method here, not static, so
 * a factory object is needed even for direct calls.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PageModelDataEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class BookPageModelListRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... args) {
        return buildRequest((int) args[0], (int) args[1]);
    }

    public Request2 buildRequest(int bookId, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", bookId);
        // Paging is fixed at page 0 with 20 items, so callers cannot ask for later pages.
        params.put("page_no", 0);
        params.put("page_size", 20);
        params.put("business_id", 5);
        params.put("subject_id", subjectId);
        params.put("op_path", "study.knowledge.getbookpagemodellist");
        TypeToken<List<PageModelDataEntity>> tt = new TypeToken<List<PageModelDataEntity>>() {};
        return new ReaderResult(tt).postQK(params);
    }
}
