/*
 * Builds one page of a user's works with the subject fixed to Chinese, parsing the response as
 * SentenceWorkListEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceWorkListEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class MyWorksRequest extends AddInterestTagRequest {


    public static Request2 getMyWorks(int pageNo, int userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        params.put("uid", userId);
        // The page size is fixed at 20 entries, so callers choose only the page number and user.
        params.put("page_size", 20);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        params.put("op_path", "cn.sentence.getmyworks");
        TypeToken<SentenceWorkListEntity> tt = new TypeToken<SentenceWorkListEntity>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // Argument order is page number first, user id second; both must be Integers, and swapped
        // values would pass the casts unnoticed.
        return getMyWorks((int)args[0], (int) args[1]);
    }
}
