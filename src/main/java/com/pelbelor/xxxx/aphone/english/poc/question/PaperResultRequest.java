/*
 * Builds a request for a paper's result as a list of QUserAnswerEntity. Unlike most of its
 * neighbours, it assembles the parameter map inside createRequest itself, with no static builder.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class PaperResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // params[0] is put in as is, with no cast, so whatever type the caller passes is what gets
        // sent as paper_id.
        paramsMap.put("paper_id", params[0]);
        paramsMap.put("op_path", "exercise.paper.getpaperresult");
        // A second argument, when present, is sent as the subject id. Any arguments beyond it are
        // ignored.
        if (params.length > 1) {
            paramsMap.put("subject_id", params[1]);
        } else {
            //默认请求英语
            paramsMap.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        }
        TypeToken<List<QUserAnswerEntity>> token = new TypeToken<List<QUserAnswerEntity>>() {
        };
        return new ReaderResult<List<QUserAnswerEntity>>(token).postHomework(paramsMap);
    }

}
