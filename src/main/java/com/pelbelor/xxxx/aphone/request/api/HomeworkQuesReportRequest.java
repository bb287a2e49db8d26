/*
 * Fetches the per-question answer report of one homework module for the current user id, then
 * rewrites the returned list. createRequest builds and posts the parameters itself, and when the
 * result succeeds a listener replaces each QUserAnswerEntity with the entity parsed from its own
 * answer field.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QUserAnswerEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestApi;
import zhl.common.utils.JsonHp;

public class HomeworkQuesReportRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        Map<String, Object> params = new HashMap<>();
        // The first three arguments are put uncast, so whatever object types the caller passes are
        // sent as they are.
        params.put("homework_id", objects[0]);
        params.put("module_id", objects[1]);
        params.put("homework_item_type", objects[2]);
        // A fourth argument is optional: with only three, subject_id falls back to the English
        // subject id.
        params.put("subject_id", objects.length > 3 ? objects[3] : SubjectEnum.ENGLISH.getSubjectId());
        params.put("student_id", OauthApplicationLike.getUserId());
        params.put("op_path", "exercise.homeworkreport.gethomeworkquesreport");
        TypeToken<List<QUserAnswerEntity>> typeToken = new TypeToken<List<QUserAnswerEntity>>() {
        };
        Request2 request = new ReaderResult<>(typeToken).postEdu(params);
        request.setOnResultListener(new Request2.OnResultListener() {
            @Override
            public void onResult(AbsResult mResult) {
                if (mResult.getR()) {
                    // 用 answer 字段中的 JSON 解析出的实体替换列表中的原实体
                    List<QUserAnswerEntity> list = (List<QUserAnswerEntity>) mResult.getT();
                    // An index loop lets list.set replace each element in place; if parsing one
                    // element throws JSONException, that element keeps its original value and the
                    // loop goes on.
                    for (int i = 0; i < list.size(); i++) {
                        QUserAnswerEntity entity = list.get(i);
                        try {
                            list.set(i, JsonHp.fromJson(entity.answer.toString(), QUserAnswerEntity.class));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        return request;
    }

}
