/*
 * Shows the result screen after a homework is finished, built from a HomeworkDoneEvent that
 * start() puts into the intent. onCreate binds the views, fills them from the event, then posts a
 * FinishActivityEvent. The event's type selects one of two panels: type 1 shows progress, accuracy
 * and time spent; type 2 reuses a smaller set of views for either the progress value or the coins
 * earned. In both panels, finish_percent below 100 offers the next homework with a coin hint, and
 * 100 or more shows the coins earned plus a new total. Buttons post a HomeworkFromDoneToListEvent
 * saying what the list screen should do, then close this screen.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkFromDoneToListEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import events.FinishActivityEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class HomeworkEndActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Intent extra key shared by start(), which writes the event, and initComponentValue(), which
     * reads it back.
     */
    public static final String HOMEWORK_END_KEY = "HOMEWORK_END_KEY";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.tv_has_answer_progress)
    TextView tvHasAnswerProgress;
    @BindView(R.id.tv_right_rate)
    TextView tvRightRate;
    @BindView(R.id.tv_cost_time)
    TextView tvCostTime;
    @BindView(R.id.tv_has_answer_hint)
    TextView tvHasAnswerHint;
    @BindView(R.id.tv_has_answer_gold)
    TextView tvHasAnswerGold;
    @BindView(R.id.tv_has_answer_total)
    TextView tvHasAnswerTotal;
    @BindView(R.id.ll_has_answer)
    LinearLayout llHasAnswer;
    @BindView(R.id.tv_no_answer_progress_title)
    TextView tvNoAnswerProgressTitle;
    @BindView(R.id.iv_big_gold)
    ImageView ivBigGold;
    @BindView(R.id.tv_no_answer_progress_value_or_gold)
    TextView tvNoAnswerProgressValueOrGold;
    @BindView(R.id.tv_no_answer_hint_or_total)
    TextView tvNoAnswerHintOrTotal;
    @BindView(R.id.ll_no_answer)
    LinearLayout llNoAnswer;
    @BindView(R.id.tv_next_or_back)
    TextView tvNextOrBack;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.ll_has_answer_gold)
    LinearLayout llHasAnswerGold;

    /**
     * Any context that is not a BaseActivity, such as an application or service context, gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
     * activity context. The event travels as a Serializable extra.
     */
    public static void start(Context context, HomeworkDoneEvent homeworkDoneEvent) {
        Intent intent = new Intent(context, HomeworkEndActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(HOMEWORK_END_KEY, homeworkDoneEvent);

        context.startActivity(intent);
    }

    /**
     * Read from the intent in initComponentValue; it stays null when the extra is missing, and
     * then no view is changed.
     */
    private HomeworkDoneEvent doneEvent;

    /**
     * Called from onCreate only after initComponentValue, so the FinishActivityEvent goes out once
     * this screen's content is set.
     */
    @Override
    public void initComponentEvent() {
        EventBus.getDefault().post(new FinishActivityEvent());
    }

    /**
     * Builds the coin hint and marks only the coin amount in color and bold. The span starts at
     * 14, the length of the fixed prefix, so changing the prefix text means changing 14 too.
     * Example: gold "3个" gives a 19-character text, and the spans cover characters 14 to 16, which
     * is "3个".
     */
    private SpannableStringBuilder buildGoldHint(String gold) {
        SpannableStringBuilder style = new SpannableStringBuilder("继续加油，完成本次作业可获得" + gold + "智慧币");

        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_B25F04)), 14, ("继续加油，完成本次作业可获得" + gold).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), 14, ("继续加油，完成本次作业可获得" + gold).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Splits seconds into minutes and seconds. Example: 125 gives m = 2 and s = 5, so "用时：2分5秒".
     * Anything under 60 takes the m <= 0 branch, so 45 gives "用时：45秒".
     */
    private String formatCostTime(int second) {
        int m = second / 60;
        int s = second % 60;

        if (m <= 0) {
            return "用时：" + s + "秒";
        } else {
            return "用时：" + m + "分" + s + "秒";
        }
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null) {
            doneEvent = (HomeworkDoneEvent) getIntent().getSerializableExtra(HOMEWORK_END_KEY);
            if (doneEvent != null) {
                // Only types 1 and 2 are handled. Any other type leaves both panels with the
                // visibility set in the layout.
                if (doneEvent.type == 1) {
                    llHasAnswer.setVisibility(View.VISIBLE);
                    llNoAnswer.setVisibility(View.GONE);

                    // Below 100% the gold hint replaces the earned-coins row; at 100% or more the
                    // row is shown and the hint hidden. Both views are always toggled, so neither
                    // keeps a stale state.
                    if (doneEvent.finish_percent < 100) {
                        tvHasAnswerProgress.setText(String.format(getString(R.string.homework_finish_percent), doneEvent.finish_percent + "%"));
                        tvHasAnswerHint.setVisibility(View.VISIBLE);
                        llHasAnswerGold.setVisibility(View.GONE);
                        // Coin amounts from the event and from the user profile are divided by 100
                        // wherever they are shown.
                        tvHasAnswerHint.setText(buildGoldHint(doneEvent.gold / 100 + "个"));
                        tvNextOrBack.setText("     继续完成下一个作业");
                        tvNextOrBack.setBackgroundResource(R.drawable.hw_next);
                    } else {
                        tvHasAnswerProgress.setText(getString(R.string.homework_finish_all));
                        tvHasAnswerHint.setVisibility(View.GONE);
                        llHasAnswerGold.setVisibility(View.VISIBLE);
                        tvHasAnswerGold.setText("+" + doneEvent.gold / 100 + "个");
                        UserEntity entity = OwnApplicationLike.getUserInfo();
                        // The total adds the coins just earned to the member's stored gold, so it
                        // shows the balance including this homework. getUserInfo() and its
                        // memberInfo are dereferenced without a null check.
                        tvHasAnswerTotal.setText(" | 总智慧币" + (entity.memberInfo.gold / 100 + doneEvent.gold / 100));
                        tvNextOrBack.setBackgroundResource(R.drawable.rj_btn_blue);
                        tvNextOrBack.setText("返回");
                    }

                    tvRightRate.setText(doneEvent.right_percent + "%");
                    // Accuracy and time are filled for both branches of type 1.
                    tvCostTime.setText(formatCostTime(doneEvent.cose_time));
                } else if (doneEvent.type == 2) {
                    llHasAnswer.setVisibility(View.GONE);
                    llNoAnswer.setVisibility(View.VISIBLE);
                    // In type 2 the same three views show different content for each branch, so
                    // each branch sets its own text, text size and top margins (dp converted to
                    // px) to reposition them.
                    if (doneEvent.finish_percent < 100) {
                        tvNoAnswerProgressTitle.setText("本次作业已完成");
                        // The casts assume these views sit directly in a LinearLayout; a different
                        // parent in the layout would throw ClassCastException here.
                        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerProgressTitle.getLayoutParams();
                        titleLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 63);
                        tvNoAnswerProgressTitle.setLayoutParams(titleLayoutParams);

                        ivBigGold.setVisibility(View.GONE);
                        tvNoAnswerProgressValueOrGold.setText(doneEvent.finish_percent + "%");
                        // 32sp for the progress value here, against 22sp for the coin amount in
                        // the 100% branch.
                        tvNoAnswerProgressValueOrGold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                        LinearLayout.LayoutParams progressLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerProgressValueOrGold.getLayoutParams();
                        progressLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 16);
                        tvNoAnswerProgressValueOrGold.setLayoutParams(progressLayoutParams);

                        tvNoAnswerHintOrTotal.setText(buildGoldHint(doneEvent.gold / 100 + "个"));
                        LinearLayout.LayoutParams hintLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerHintOrTotal.getLayoutParams();
                        hintLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 63);
                        tvNoAnswerHintOrTotal.setLayoutParams(hintLayoutParams);
                        tvNextOrBack.setText("     继续完成下一个作业");
                        tvNextOrBack.setBackgroundResource(R.drawable.hw_next);
                    } else {
                        tvNoAnswerProgressTitle.setText("已完成本次作业");
                        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerProgressTitle.getLayoutParams();
                        titleLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 39);
                        tvNoAnswerProgressTitle.setLayoutParams(titleLayoutParams);

                        ivBigGold.setVisibility(View.VISIBLE);
                        tvNoAnswerProgressValueOrGold.setText("+" + doneEvent.gold / 100 + "个");
                        tvNoAnswerProgressValueOrGold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        LinearLayout.LayoutParams progressLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerProgressValueOrGold.getLayoutParams();
                        progressLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 8);
                        tvNoAnswerProgressValueOrGold.setLayoutParams(progressLayoutParams);

                        UserEntity entity = OwnApplicationLike.getUserInfo();
                        // Same balance as in type 1, coins already held plus coins just earned,
                        // without the " | " separator.
                        tvNoAnswerHintOrTotal.setText("总智慧币" + (entity.memberInfo.gold / 100 + doneEvent.gold / 100));
                        LinearLayout.LayoutParams hintLayoutParams = (LinearLayout.LayoutParams) tvNoAnswerHintOrTotal.getLayoutParams();
                        hintLayoutParams.topMargin = CommonUtil.dip2px(HomeworkEndActivity.this, 35);
                        tvNoAnswerHintOrTotal.setLayoutParams(hintLayoutParams);
                        tvNextOrBack.setBackgroundResource(R.drawable.rj_btn_blue);
                        tvNextOrBack.setText("返回");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_end);
        // Views must be bound before initComponentValue touches any of them.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    /**
     * Hides the loading dialog and shows the failure message as a toast.
     */
    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
    }

    /**
     * Completes the request only when the result reports success; otherwise the result's message
     * is shown as a toast.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            request.complete();
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back only closes the screen. The other two buttons post a HomeworkFromDoneToListEvent on the
     * default EventBus with an operate_type, NEXT_OR_BACK or CHECK_RESULT, before closing, so the
     * list screen gets the choice.
     */
    @OnClick({R.id.tv_back, R.id.tv_next_or_back, R.id.tv_check_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next_or_back:
                HomeworkFromDoneToListEvent next = new HomeworkFromDoneToListEvent();
                next.operate_type = HomeworkFromDoneToListEvent.TYPE_NEXT_OR_BACK;
                EventBus.getDefault().post(next);
                finish();
                break;
            case R.id.tv_check_detail:
                HomeworkFromDoneToListEvent check = new HomeworkFromDoneToListEvent();
                check.operate_type = HomeworkFromDoneToListEvent.TYPE_CHECK_RESULT;
                EventBus.getDefault().post(check);

                finish();
                break;
        }
    }
}
