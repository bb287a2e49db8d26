package com.pelbelor.xxxx.aphone.util.paper;

import android.content.Context;

import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens an online paper in the exam page, as the paper repository opens its papers: op type 141
 * to take a paper not done yet (score -1), 142 to see the result of one done. The page fetches
 * the paper's questions by its id (business_id, sent as catalog_id).
 */
public class PaperLauncher {

    /** As {@link #start}, for a paper of the given subject. */
    public static void launch(Context context, PaperEntity paper, String title, String[] questionGuids, int subjectId) {
        paper.subject_id = subjectId;
        start(context, paper, title, questionGuids);
    }

    /**
     * @param title         the paper's name shown by the page, or null
     * @param questionGuids the paper's questions, or null to let the page fetch them
     */
    public static void start(Context context, PaperEntity paper, String title, String[] questionGuids) {
        JumpOpEntity opEntity = new JumpOpEntity();
        opEntity.op_type = paper.score == -1 ? 141 : 142;
        Map<String, Object> extras = new HashMap<>();
        extras.put("subject_id", paper.subject_id);
        extras.put("catalog_id", paper.business_id);
        extras.put("edition_id", paper.edition_id);
        extras.put("expire_time", paper.expire_time);
        extras.put("app_question_type", 5);
        extras.put("model_name", "考试");
        if (title != null) {
            extras.put("sub_model_name", title);
        }
        if (questionGuids != null) {
            extras.put("question_guid_list", questionGuids);
        }
        opEntity.remark = new Gson().toJson(extras);
        OrderActivityLauncher.jumpByOpType(context, opEntity, false);
    }
}
