/*
 * Builds the new-word request for one section id, posting through postChinese and parsing the
 * response as RspChineseNewWord.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseNewWord;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class NewWordRequest extends AddInterestTagRequest {

    /**
     * Unlike the static builders in this package, this is a private instance method and sends no
     * subject_id.
     */
    private Request2 getNewWord(int seId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("se_id", seId);
        params.put("op_path", "cn.book.getcnnewword");
        TypeToken<RspChineseNewWord> tt = new TypeToken<RspChineseNewWord>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }


    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be an Integer section id.
        return getNewWord((int) args[0]);
    }
}
