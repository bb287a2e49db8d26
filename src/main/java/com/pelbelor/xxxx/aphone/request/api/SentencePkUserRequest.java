/*
 * Builds the sentence-PK user request for one book. It sends book_id and a mapped
 * picture_book_type through postPay and reads the reply as SubmitPKResultEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：句子PK用户
 *
 * @ClassName: SentencePkUserRequest
 */
public class SentencePkUserRequest extends BaseRequest {

    public static Request2 buildSentencePkUserRequest(Integer book_id,int subjectType) {

        HashMap<String, Object> jo = new HashMap<>();
        jo.put("book_id", book_id);
        // subjectType goes through AbcTimeHelper.mapSubjectType before being sent, as in the PK
        // reward request.
        jo.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        jo.put("op_path", "abctime.book.getsentencepkuser");
        TypeToken resultType = new TypeToken<SubmitPKResultEntity>() {};
        Request2 mRequest = new ReaderResult(resultType).postPay(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {

        // book_id stays an Integer, so a null args[0] is put into the map as is, while args[1] is
        // unboxed and must not be null.
        return buildSentencePkUserRequest((Integer) args[0],(Integer)args[1]);
    }
}
