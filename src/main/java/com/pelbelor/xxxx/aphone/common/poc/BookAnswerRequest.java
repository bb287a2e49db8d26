/*
 * Fetches the answers for a digital book by posting the book id through postQK and reading the
 * reply as an AnswerEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AnswerEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class BookAnswerRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        // args[0] is put as given with no cast, so any type reaches the map. The initial capacity
        // of 3 holds its two entries without resizing.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("book_id", args[0]);
        map.put("op_path", "resource/digitalbook/getdigitalbookanswerv2");
        TypeToken<AnswerEntity> type = new TypeToken<AnswerEntity>(){};
        return new ReaderResult<AnswerEntity>(type).postQK(map);
    }
}
