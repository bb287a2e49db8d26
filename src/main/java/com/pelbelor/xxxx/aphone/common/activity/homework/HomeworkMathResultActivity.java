/*
 * Shows the answer details of one math homework. The caller passes a request object through the
 * Intent; onCreate binds the views, reads the request back and sends it as request type 673 while
 * a loading dialog is shown. onSuccess fills in the time spent, the number of right answers and
 * one HomeworkMathResultView per question inside llQues. A failed request, or a result that was
 * not accepted, only hides the dialog and shows a toast. The back label finishes the activity.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthHomeworkResultReq;
import com.pelbelor.xxxx.aphone.ui.HomeworkMathResultView;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/** 答题详情 */
public class HomeworkMathResultActivity extends BaseStatisticsActivity implements RequestCallback{

    /**
     * Extra key shared by start, which writes the request, and initComponentValue, which reads it
     * back.
     */
    public static final String MATH_RESULT_KEY = "MATH_RESULT_KEY";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.ll_ques)
    LinearLayout llQues;

    /**
     * Read from the launching Intent and null if the extra is absent; in that case no request is
     * sent and the page stays empty.
     */
    private MouthHomeworkResultReq request;

    /**
     * Splits whole seconds into minutes and the remainder: 45 gives "用时：45秒", and 150 gives 2
     * minutes and 30 seconds, shown as "用时：2:30". Any value under a minute, zero included, uses
     * the seconds-only form.
     */
    private String formatSpendTime(int seconds){
        int showSec = seconds % 60;
        int showMinutes = seconds / 60;

        return showMinutes <= 0 ? "用时："+showSec+"秒" : "用时："+showMinutes+":"+showSec;
    }

    public static void start(Context context, MouthHomeworkResultReq request){
        Intent intent = new Intent(context, HomeworkMathResultActivity.class);
        if(! (context instanceof BaseActivity)){//非 Activity 的 Context 启动时需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The request travels as a serializable extra, which matches the getSerializableExtra cast
        // on the receiving side.
        intent.putExtra(MATH_RESULT_KEY, request);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_math_result);
        // Binding must run before initComponentValue, because that method writes to tvTitle
        // straight away.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        tvTitle.setText("作业详情");
        if(getIntent()!=null){
            request = (MouthHomeworkResultReq) getIntent().getSerializableExtra(MATH_RESULT_KEY);
        }
    }

    @Override
    public void initComponentEvent() {
        //请求接口
        if(request!=null){
            showLoadingDialog();
            // This activity is its own callback, so onSuccess checks for type 673 to pick out this
            // reply.
            execute(RequestFactory.create(673, request), this);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // The dialog is hidden before any branch is taken, so every outcome of the reply closes
        // it.
        hideLoadingDialog();
        if(result.getR()){
            if(request.getType() == 673){
                MouthCalculateDetailEntity detailEntity = (MouthCalculateDetailEntity) result.getT();
                // A reply with no questions is treated as bad data, and the time and count fields
                // keep their layout defaults.
                if(detailEntity==null || detailEntity.questions==null || detailEntity.questions.isEmpty()){
                    toast("作业数据错误，请重试或联系客服");
                    return;
                }
                tvTime.setText(formatSpendTime(detailEntity.spend_time));
                tvRightCount.setText("答对"+detailEntity.right_num+"个");
                // One view is added per question, in reply order, after whatever llQues already
                // holds; initComponentEvent sends the request once per onCreate.
                for(MouthCalculateDetailEntity.QuestionsBean bean : detailEntity.questions){
                    HomeworkMathResultView resultView = new HomeworkMathResultView(this);
                    resultView.setQuestionsBean(bean);
                    llQues.addView(resultView);
                }
            }
        }else{
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            default:
        }
    }
}
