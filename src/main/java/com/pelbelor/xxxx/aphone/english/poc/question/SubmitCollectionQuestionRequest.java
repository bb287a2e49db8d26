/*
 * Builds a request that submits one answered question to the collection. It takes the answer, its
 * paper and a subject id as three positional arguments. The answer object is serialised whole into
 * the remark field, and the paper supplies the source type and id.
 */
package com.pelbelor.xxxx.aphone.english.poc.question;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import org.json.JSONException;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;

public class SubmitCollectionQuestionRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... params) {
        QUserAnswerEntity userAnswer = (QUserAnswerEntity) params[0];
        PaperEntity paper = (PaperEntity) params[1];
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("question_guid", userAnswer.question_guid);
        // paper.paper_type must be non-null here, or the getModelId call throws.
        paramsMap.put("source_type", paper.paper_type.getModelId());
        paramsMap.put("source_id", paper.business_id);
        // The subject id is put in uncast, so the third argument is sent as whatever type the
        // caller passed.
        paramsMap.put("subject_id", params[2]);
        try {
            // can_submit is set on the caller's own object before serialising, so the flag appears
            // in the remark JSON and also stays set on the answer afterwards.
            userAnswer.can_submit = true;
            paramsMap.put("remark", JsonHp.toJson(userAnswer));
        } catch (JSONException e) {
            // If serialisation fails, the request is still built and sent, with an empty remark.
            paramsMap.put("remark", "");
            e.printStackTrace();
        }
        paramsMap.put("op_path", "exercise.question.submitcollectionquestion");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postHomework(paramsMap);
    }
}
