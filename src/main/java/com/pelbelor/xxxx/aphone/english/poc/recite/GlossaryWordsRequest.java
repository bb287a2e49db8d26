/*
 * Builds a paged POST request for glossary words, sending a page number and a page size and
 * parsing the reply as a list of ReciteWordEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.recite;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: 生词本
 */

public class GlossaryWordsRequest extends RequestFactory {


    /**
     * Both values go out unchanged and no range check is made here, so the paging base and the
     * limits are whatever the server accepts.
     */
    public static Request2 getGlossaryWords(int pageNo,int pageSize) {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("page_no", pageNo);
        httpParams.put("page_size", pageSize);
        httpParams.put("op_path", "wordlearning.glossary.getglossarywords");
        ReaderResult<List<ReciteWordEntity>> objectReaderResult = new ReaderResult<>(new TypeToken<List<ReciteWordEntity>>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Argument order is page number, then page size. Swapping them still casts without error but
     * asks for the wrong page.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getGlossaryWords((int) objects[0],(int) objects[1]);
    }

}
