/*
 * Shows one lesson's title and full score, then turns a tap on start into a question practice.
 * start copies five fields of the catalog entity into a QuestionReadyEntity and passes it as a
 * serializable extra, and onCreate reads that extra back before anything else uses it. The start
 * button shows a loading dialog and sends request 460 with this activity as the callback. Both
 * onSuccess and onFailure close the dialog, and only a reply with at least one question guid leads
 * to the jump.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.QuestionReadyEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.MathQInfoEntity;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;

import java.util.HashMap;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * The page before a maths lesson's questions, for a lesson without a video: it shows the lesson and
 * its full score, and its start button fetches the lesson's questions (460) and opens the practice
 * (op_type 141), as the video screen does after its video.
 */
public class QuestionReadyActivity extends BaseActivity implements RequestCallback {

    /**
     * The intent extra name under which start puts the entity and onCreate reads it.
     */
    private static final String KEY_QUESTION_READY = "key_question_ready";

    /**
     * Comes only from the intent extra, and is read again by the button handler and onSuccess.
     */
    private QuestionReadyEntity questionReady;

    /**
     * Only five fields of the catalog entity are copied, so this screen never holds the catalog
     * entity itself.
     */
    public static void start(Context context, CatalogLevelBaseEntity catalogEntity) {
        QuestionReadyEntity questionReady = new QuestionReadyEntity();
        questionReady.catalog_id = catalogEntity.getCatalog_id();
        questionReady.catalog_zh_text = catalogEntity.getCatalog_zh_text();
        questionReady.course_type = catalogEntity.getCourse_type();
        questionReady.standard_score = catalogEntity.getStandard_score();
        questionReady.module_id = catalogEntity.getModule_id();
        Intent intent = new Intent(context, QuestionReadyActivity.class);
        // Only a BaseActivity context starts the screen in its own task. Any other context,
        // including a plain Activity that is not a BaseActivity, gets FLAG_ACTIVITY_NEW_TASK,
        // which Android needs when starting an activity from outside an activity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_QUESTION_READY, questionReady);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_ready);
        questionReady = (QuestionReadyEntity) getIntent().getSerializableExtra(KEY_QUESTION_READY);
        ((TextView) findViewById(R.id.tv_title)).setText(questionReady.catalog_zh_text);
        ((TextView) findViewById(R.id.tv_score)).setText("满分" + questionReady.standard_score + "分");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // The request carries only the catalog id, and its reply arrives in onSuccess or
                // onFailure below.
                execute(RequestFactory.create(460, questionReady.catalog_id), QuestionReadyActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        MathQInfoEntity entity = (MathQInfoEntity) result.getT();
        // A failed result shows the server's message. A successful one with no entity, no list or
        // an empty list shows "暂无题目": for example, R true with question_guids [] ends here with no
        // jump.
        if (!result.getR() || entity == null || entity.question_guids == null || entity.question_guids.isEmpty()) {
            toast(result.getR() ? "暂无题目" : result.getMsg());
            return;
        }
        HashMap<Object, Object> remarkParams = new HashMap<>();
        remarkParams.put("question_guid_list", entity.question_guids);
        remarkParams.put("sub_model_name", questionReady.catalog_zh_text);
        remarkParams.put("subject_id", SubjectEnum.MATH.getSubjectId());
        remarkParams.put("module_id", questionReady.module_id);
        remarkParams.put("course_type", questionReady.course_type);
        // These two are fixed for every lesson opened from this screen. The other values come from
        // the reply or the lesson.
        remarkParams.put("app_question_type", 8);
        remarkParams.put("course_id", 0);
        JumpOpEntity jumpOpEntity = new JumpOpEntity();
        jumpOpEntity.op_type = 141;
        // The whole map travels as one JSON string in remark. As it is a HashMap, the key order in
        // that string is not fixed.
        jumpOpEntity.remark = new Gson().toJson(remarkParams);
        OrderActivityLauncher.jumpByOpType(this, jumpOpEntity, false);
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }
}
