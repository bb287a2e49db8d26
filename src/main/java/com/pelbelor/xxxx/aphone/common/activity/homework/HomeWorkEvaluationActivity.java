/*
 * Shows a subject's homework evaluations. initComponentValue sends request 603 with the subject
 * id, and onSuccess stores the returned list and builds a new adapter around it. Each row shows
 * the homework's start date with a subject label, plus its first teacher comment and that
 * comment's time. Tapping a row opens HomeworkActivity for that homework and subject.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkEntity;
import com.pelbelor.xxxx.aphone.math.entity.TeacherCommentEntity;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

import java.util.List;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.DateTimeUtils;

public class HomeWorkEvaluationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, RequestCallback {

    public static final String EXTRA_SUBJECT_ID = "KEY_SUBJECT_ID";
    @BindView(R.id.sl_evaluation_list)
    ShadowListLayout slEvaluationList;
    private int subjectId;
    /**
     * Assigned only in onSuccess; showHomeworkList builds the adapter from it right afterwards.
     */
    private List<SimpleHomeworkEntity> homeworks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_evaluation);
        ButterKnife.bind(this);

        initComponentValue();
        initComponentEvent();
    }

    public static void startEvaluation(Context activity, int subjectId) {
        Intent intent = new Intent(activity, HomeWorkEvaluationActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        activity.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        setTitle("作业评价");

        // Set to -1 when the extra is absent; the value is sent unchanged in the request.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);

        // The loading dialog is shown by hand before execute, and both onSuccess and onFailure
        // hide it.
        showLoadingDialog();
        execute(RequestBuilder.build(603, subjectId), this);
    }

    private void showHomeworkList() {
        // A new adapter and layout manager are attached on each success, so the list stays empty
        // until the first response arrives.
        HomeworkEvaluationAdapter adapter = new HomeworkEvaluationAdapter(R.layout.item_evaluation, homeworks, subjectId);
        slEvaluationList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        slEvaluationList.getRecyclerView().setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation();
    }

    @OnClick(R.id.ib_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleHomeworkEntity item = (SimpleHomeworkEntity) adapter.getData().get(position);
        HomeworkActivity.startHomeworkWithSubject(this, item.homework_id, subjectId);
    }

    private class HomeworkEvaluationAdapter extends BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder> {
        /**
         * Stays empty for any subject other than English, Chinese and math, so those titles show
         * only the date.
         */
        String subjectLabel = "";

        HomeworkEvaluationAdapter(@LayoutRes int layoutResId, @Nullable List<SimpleHomeworkEntity> data) {
            super(layoutResId, data);
        }

        public HomeworkEvaluationAdapter(@LayoutRes int layoutResId, @Nullable List<SimpleHomeworkEntity> data, int subjectId) {
            super(layoutResId, data);

            if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                subjectLabel = "英语作业";
            } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                subjectLabel = "语文作业";
            } else if (subjectId == SubjectEnum.MATH.getSubjectId()) {
                subjectLabel = "数学作业";
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleHomeworkEntity item) {
            long time = item.begin_time * 1000L;
            // The title is the start date in the pattern yyyy年M月d日 followed directly by the label.
            // The 1000L factor makes begin_time's product a long before formatting.
            helper.setText(R.id.tv_title, String.format(Locale.CHINA, "%s" + subjectLabel, DateTimeUtils.format(time, "yyyy年M月d日")));
            // Clearing both fields first keeps a recycled row from showing the previous homework's
            // comment when this item has no comments, whether the list is null or empty.
            helper.setText(R.id.tv_content, "");
            helper.setText(R.id.tv_date, "");
            if (item.teacher_comments != null) {
                // 只显示第一条评语
                for (TeacherCommentEntity commentEntity : item.teacher_comments) {
                    helper.setText(R.id.tv_content, commentEntity.teacher_comment);
                    long commentTime = commentEntity.add_time * 1000L;
                    helper.setText(R.id.tv_date, String.format(Locale.CHINA, "星期%s %s", DateTimeUtils.getWeekday(commentTime), DateTimeUtils.format(commentTime, "yyyy-MM-dd HH:mm")));
                    break;
                }
            }
        }
    }

    @Override
    public void onSuccess(Request request, Response response) {
        hideLoadingDialog();

        if (response.isSuccess()) {
            homeworks = (List<SimpleHomeworkEntity>) response.getData();
            showHomeworkList();
        } else {
            // On a failed response no adapter is built, so the list stays as it was and only the
            // server message is shown.
            toast(response.getMessage());
        }
    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        hideLoadingDialog();

        toast(errorMsg);
    }
}
