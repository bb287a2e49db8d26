/*
 * Builds the exercise book list query from four positional arguments: page number, page size, type
 * and book name. subject_id is fixed at 0, and the response is typed as a list of QKBookInfo.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class ExerciseBookListRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("op_path", "exercisebook.book.getexercisebooklist");
        // Arguments are positional and unchecked: fewer than four throws
        // ArrayIndexOutOfBoundsException, and each value is stored as given.
        params.put("page_no", objects[0]);
        params.put("page_size",objects[1]);
        params.put("type", objects[2]);
        params.put("book_name",objects[3]);
        params.put("subject_id", 0);

        TypeToken<List<QKBookInfo>> typeToken = new TypeToken<List<QKBookInfo>>(){};
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
