/*
 * Fetches book version data for a grade, volume and book through postResource, with subject_id
 * fixed at 2. A result handler then writes the requested book_type and exercise_type into the
 * parsed BookVersionEntity. Callers therefore see the values the request was built with, whatever
 * the reply carried for those fields.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookVersionRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Needs six Integer arguments in signature order, including the fifth. Passing only five
        // throws ArrayIndexOutOfBoundsException.
        return buildBookVersionRequest((int) params[0], (int) params[1], (int) params[2], (int) params[3], (int) params[4], (int) params[5]);
    }

    // the fifth parameter is accepted but not sent
    public static ApiRequest buildBookVersionRequest(int grade_id, int volume, int book_type, int exercise_type, int reserved, int book_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("grade_id", grade_id);
        data.put("volume", volume);
        data.put("op_path", "resource.book.getbookversion");
        data.put("exercise_type", exercise_type);
        data.put("book_type", book_type);
        data.put("book_id", book_id);
        data.put("subject_id", 2);

        ReaderResult<BookVersionEntity> readerResult = new ReaderResult(new TypeToken<BookVersionEntity>() {
        });
        ApiRequest resultI = (ApiRequest) readerResult.postResource(data);
        resultI.setResultHandler(new ApiRequest.ResultHandler() {
            @Override
            public void handleResult(AbsResult result) {
                // Only a successful result with a non-null body is changed; failures pass through
                // untouched.
                if (result.getR()) {
                    BookVersionEntity entity = (BookVersionEntity) result.getT();
                    if (entity != null) {
                        entity.book_type = book_type;
                        entity.exercise_type = exercise_type;
                    }
                }
            }
        });

        return resultI;
    }
}
