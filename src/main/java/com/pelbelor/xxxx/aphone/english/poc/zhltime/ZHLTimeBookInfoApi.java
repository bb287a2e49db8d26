/*
 * Builds a POST request for one picture book's details and parses the reply as a
 * ZHLTimeBookEntity. The caller gives a book id and a raw subject type, which AbcTimeHelper maps
 * to the server's picture_book_type.
 */
package com.pelbelor.xxxx.aphone.english.poc.zhltime;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 绘本 详情
 */

public class ZHLTimeBookInfoApi extends BaseRequest {


    public ZHLTimeBookInfoApi() {
        super();
    }

    @Override
    public Request2 buildRequest(Object... o) {
        // Arguments are the book id and then the subject type, both boxed Integers; a null one
        // throws NullPointerException when it is unboxed.
        return getBookInfo((Integer)o[0],(Integer)o[1]);
    }

    public Request2 getBookInfo(int book_id,int subjectType){
        HashMap<String,Object> params = new HashMap<>();
        // The raw subject type is not sent as it stands; only its mapped value is.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        params.put("book_id", book_id);
        params.put("op_path", "abctime.book.getbookinfo");
        TypeToken token = new TypeToken<ZHLTimeBookEntity>(){};
        return new ReaderResult<>(token).postEdu(params);
    }

}
