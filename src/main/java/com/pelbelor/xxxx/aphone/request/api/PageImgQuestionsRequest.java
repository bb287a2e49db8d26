/*
 * Fetches the page-image questions under one catalog for the English subject, typed as a list of
 * OneDirectoryUnderQuestioniEntity and posted through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.OneDirectoryUnderQuestioniEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class PageImgQuestionsRequest extends AbsRequest {
    @Override
    public Request2 create(Object... objects) {
        // Arguments are the catalog id and then the type, both boxed Integers. Swapping them still
        // runs and silently sends the wrong values.
        return fetchPageImgQuestions((int) objects[0], (int) objects[1]);
    }

    public static Request2 fetchPageImgQuestions(int catalog_id, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalog_id);
        params.put("type", type);
        // subject_id is pinned to English regardless of the catalog.
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "resource.book.getbookpageimgquestionsbycatalog");

        TypeToken<List<OneDirectoryUnderQuestioniEntity>> type2 = new TypeToken<List<OneDirectoryUnderQuestioniEntity>>() {
        };

        Request2 request = new ReaderResult(type2).postResource(params);
        return request;
    }
}
