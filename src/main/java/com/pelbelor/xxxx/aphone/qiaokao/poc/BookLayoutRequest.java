/*
 * Builds the book-layout question info request: the book id from the first argument and a fixed
 * op_path go to ReaderResult.postQK, with the response typed as RspDigitalTeaching.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.teach.RspDigitalTeaching;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class BookLayoutRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("book_id", objects[0]);
        params.put("op_path", "exercisebook.book.getbooklayoutquestioninfo");

        // The anonymous TypeToken subclass keeps the generic response type available to Gson at
        // runtime.
        TypeToken<RspDigitalTeaching> typeToken = new TypeToken<RspDigitalTeaching>(){};
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
