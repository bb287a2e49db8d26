/*
 * Requests a book's catalog by grade, volume, book type, exercise type and book id, posted through
 * postResource and typed as a list of ContentEntity. A result listener then stamps the requested
 * book_type and exercise_type onto every returned entry.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 获取目录
 */
public class BookCatalogRequest extends RequestApi {

    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are positional: grade_id, volume, book_type, exercise_type, book_id; each cast
        // unboxes, so a null or non-Integer slot throws.
        return getBookCatalog((int) objects[0], (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4]);
    }

    public static Request2 getBookCatalog(final int grade_id, final int volume, final int book_type, final int exercise_type, final int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("grade_id", grade_id);
        params.put("volume", volume);
        params.put("op_path", "resource.book.getbookcatalog");
        params.put("exercise_type", exercise_type);
        params.put("book_type", book_type);
        params.put("book_id", bookId);
        TypeToken<List<ContentEntity>> typeToken = new TypeToken<List<ContentEntity>>() {
        };
        Request2 request = new ReaderResult<>(typeToken).postResource(params);
        request.setOnResultListener(new Request2.OnResultListener() {
            @Override
            public void onResult(AbsResult mResult) {
                // A null result leaves nothing to stamp; otherwise each entry gets the two values
                // the request was made with, which is why book_type and exercise_type are final
                // and captured by this listener.
                if (mResult.getT() != null) {
                    List<ContentEntity> resList = (List<ContentEntity>) mResult.getT();
                    for (ContentEntity resEntity : resList) {
                        resEntity.book_type = book_type;
                        resEntity.exercise_type = exercise_type;
                    }
                }
            }
        });
        return request;
    }
}
