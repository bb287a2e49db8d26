/*
 * Deletes several notebook papers in one call. create takes a list of paper ids as its only
 * argument and posts it under paper_ids, with no typed result.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class DeleteNotebookPaperRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // This cast is unchecked because of erasure, so element types are not verified here, and a
        // list holding non-String ids passes into the request unnoticed.
        List<String> paper_ids = (List<String>) params[0];

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("op_path", "exercise.notebookpaper.deletenotebookpaper");
        requestParams.put("paper_ids", paper_ids);
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
