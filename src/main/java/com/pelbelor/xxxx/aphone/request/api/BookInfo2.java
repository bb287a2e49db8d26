/*
 * Builds the request for one picture book's details, read back as an ABCTimeBookEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取绘本相关信息
 */
public class BookInfo2 extends BaseRequest {

    @Override
    public Request2 create(Object... args) {
        // Takes the book id first and the subject id second, both as Integer; swapping them
        // silently asks for the wrong book.
        return getBookInfo((Integer) args[0], (Integer) args[1]);
    }

    /**
     * Description :  获取绘本信息
     */
    public Request2 getBookInfo(int bookId, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        // The subject id itself is not sent; AbcTimeHelper.mapSubjectType turns it into the
        // picture_book_type value.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectId));
        params.put("book_id", bookId);
        params.put("op_path", "abctime.book.getbookinfo");
        TypeToken type = new TypeToken<ABCTimeBookEntity>() {
        };
        return new ReaderResult<ABCTimeBookEntity>(type)
                .postEdu(params);
    }

}
