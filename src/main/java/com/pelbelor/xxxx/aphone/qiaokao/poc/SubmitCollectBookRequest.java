/*
 * Builds the collect-book submission from two positional arguments, book id then type. It passes
 * them to ReaderResult.postQK with the response typed as plain Object rather than a specific
 * entity.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitCollectBookRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("book_id", objects[0]);
        params.put("type", objects[1]);
        params.put("op_path", "exercisebook.book.submitcollectbook");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }

}
