/*
 * Builds the request for a sentence PK result. getSentencePkResult sends its first argument under
 * record_id and the picture book type after mapping it through AbcTimeHelper.mapSubjectType, then
 * posts through postEdu and expects one GetPKResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.GetPKResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 句子PK结果
 */
public class SentencePkResultRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        // Both arguments are cast to Integer and unboxed, so a null in either slot throws
        // NullPointerException.
        return getSentencePkResult((Integer) params[0], (Integer) params[1]);
    }

    public Request2 getSentencePkResult(int bookId, int pictureBookType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("record_id", bookId);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(pictureBookType));
        params.put("op_path", "abctime.book.getsentencepkresult");
        TypeToken type = new TypeToken<GetPKResultEntity>() {
        };
        return new ReaderResult<GetPKResultEntity>(type).postEdu(params);
    }
}
