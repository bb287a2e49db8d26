/*
 * Builds a request for a module's sentence questions with the subject fixed to the Chinese subject
 * id, posting through postChinese and parsing the response as SentenceQuestionEntity.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.SentenceQuestionEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class ModuleQuestionRequest extends AddInterestTagRequest{

    public static Request2 getModuleQuestion(int moduleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        // The op_path names the v2 endpoint; SentenceQuestionEntity must match that version's
        // response shape.
        params.put("op_path", "cn.sentence.getmodulequestionv2");
        TypeToken<SentenceQuestionEntity> tt = new TypeToken<SentenceQuestionEntity>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be an Integer holding the module id.
        return getModuleQuestion((int) args[0]) ;
    }
}
