/*
 * Builds a POST request that asks the resource endpoint to translate a piece of text, parsing the
 * answer into a TranslateResultEntity. Unlike the course and dub requests, it goes through
 * postResource rather than postEdu.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.TranslateResultEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class TranslateRequest extends BaseRequest {

    public static Request2 requestTranslation(String text) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("text", text);
        params.put("op_path", "resource.book.getbaidutranslateresult");
        TypeToken typeToken = new TypeToken<TranslateResultEntity>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        return creator.postResource(params);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // A null args[0] passes the String cast without error and is placed in the map as a null
        // text value.
        return requestTranslation((String) args[0]);
    }
}
