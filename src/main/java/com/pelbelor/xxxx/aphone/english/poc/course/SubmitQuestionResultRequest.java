/*
 * Submits a set of answered questions. build flattens the question list, expanding classify-2
 * questions into their sub-questions, into lists of guids, correctness flags, collection flags and
 * JSON remarks. It posts these with the score and context through postHomework, and on success
 * adds any gold from the parsed CourseGoldEntity via GetRewardUtil. Each answer sent is also
 * marked can_submit, a change made on the caller's own entities.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;

public class SubmitQuestionResultRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // The question-list cast is unchecked; the other four arguments are ints in the order
        // score, course type, index, module id.
        return build((List<QInfoEntity>) objects[0], (int) objects[1], (int) objects[2], (int) objects[3], (int) objects[4]);
    }

    public static Request2 build(List<QInfoEntity> questionList, int score, int type, int index, int moduleId) {
        HashMap<String, Object> params = new HashMap<>();

        List<String> question_guids = new ArrayList<>();
        List<Integer> if_right = new ArrayList<>();
        List<Integer> if_collection = new ArrayList<>();
        List<String> remarks = new ArrayList<>();

        // A question with classify 2 and a non-empty sub-question list adds one entry per
        // sub-question and none for itself, while every other question adds its own answer. For
        // example, one plain question plus a classify-2 question with three subs yields four
        // guids.
        for (QInfoEntity entity : questionList) {
            // A classify-2 question with an empty subQuestionList falls to the else branch and is
            // sent as a single question.
            if (entity.classify == 2 && entity.subQuestionList.size() > 0) {
                for (QInfoEntity qInfoEntity : entity.subQuestionList) {
                    qInfoEntity.getUserAnswer().can_submit = true;
                    question_guids.add(qInfoEntity.getUserAnswer().question_guid);
                    if_right.add(qInfoEntity.getUserAnswer().if_right);
                    // if_collection is always 0 for each entry.
                    if_collection.add(0);
                    // On a JSONException the stack trace is printed and no remark is added for
                    // that answer, while its guid and if_right entries stay in their lists.
                    try {
                        String remark = JsonHp.toJson(qInfoEntity.getUserAnswer());
                        remarks.add(remark);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                entity.getUserAnswer().can_submit = true;
                question_guids.add(entity.getUserAnswer().question_guid);
                if_right.add(entity.getUserAnswer().if_right);
                if_collection.add(0);

                try {
                    String remark = JsonHp.toJson(entity.getUserAnswer());
                    remarks.add(remark);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The int argument named type is sent under the key course_type.
        params.put("course_type", type);
        params.put("if_right", if_right);
        params.put("if_collection", if_collection);
        params.put("question_guids", question_guids);
        params.put("index", index);
        params.put("remark", remarks);
        params.put("module_id", moduleId);
        params.put("score", score);
        params.put("op_path", "course.study.submitquestionresult");

        TypeToken<CourseGoldEntity> typeToken = new TypeToken<CourseGoldEntity>() {
        };
        // This request is posted with postHomework, not postEdu.
        Request2<CourseGoldEntity> request2 = new ReaderResult<>(typeToken).postHomework(params);
        request2.setResultCallback(new Request2.ResultCallback<CourseGoldEntity>() {
            @Override
            public void onResult(AbsResult<CourseGoldEntity> result) {
                // Gold is added only when the result succeeds, its body is non-null and gold is
                // above 0. A reply with gold 0 or less adds nothing.
                if (result.getR()) {
                    CourseGoldEntity courseCorrectNumEntity = result.getT();
                    if (courseCorrectNumEntity != null) {
                        if (courseCorrectNumEntity.gold > 0) {
                            GetRewardUtil.addGold(courseCorrectNumEntity.gold);
                        }
                    }
                }
            }
        });
        return request2;
    }
}
