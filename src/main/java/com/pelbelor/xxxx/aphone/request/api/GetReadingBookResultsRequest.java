/*
 * Builds a paged request for a book's reading results. Four Integer arguments, in the order book
 * id, last id, page number and page size, pass through createRequest into the map, which is posted
 * with postEdu and parsed as a list of ReadingBookResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookResultEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取阅读结果列表
 */
public class GetReadingBookResultsRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        return getReadingBookResults((Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
    }

    public Request2 getReadingBookResults(int book_id, int last_id, int page_no, int page_size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("book_id", book_id);
        // Both last_id and page_no are sent, and nothing here checks one against the other; the
        // request carries whatever pair the caller supplies.
        map.put("last_id", last_id);
        map.put("page_no", page_no);
        map.put("page_size", page_size);
        map.put("op_path", "course.inner.getreadingbookresults");
        TypeToken token = new TypeToken<List<ReadingBookResultEntity>>() {};
        return new ReaderResult<List<ReadingBookResultEntity>>(token).postEdu(map);
    }
}
