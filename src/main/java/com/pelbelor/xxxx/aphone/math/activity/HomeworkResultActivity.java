/*
 * Shows the result screen after a homework submission. The static start method puts a title, a
 * score and a gold amount into Intent extras under three keys. onCreate inflates the layout, binds
 * the views, reads the extras back into fields and writes them into text views, with score and
 * gold divided by 100 for display. The rest button opens FrameHomeActivity and the back icon
 * finishes this screen.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;

import zhl.common.base.BaseActivity;

public class HomeworkResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    @BindView(R.id.tv_current_score)
    TextView mTvCurrentScore;
    @BindView(R.id.tv_get_gold)
    TextView mTvGetGold;
    @BindView(R.id.btn_rest)
    Button mBtnRest;

    private static final String titleKey = "KEY_TITLE";
    private static final String scoreKey = "KEY_SCORE";
    private static final String goldKey = "KEY_GOLD";
    private String title;
    private int score;
    private int gold;

    /**
     * Callers must use this method, because initData reads these three extras back by the same
     * keys.
     */
    public static void start(Context context, String title, int score, int gold) {
        Intent intent = new Intent(context, HomeworkResultActivity.class);
        intent.putExtra(titleKey, title);
        intent.putExtra(scoreKey, score);
        intent.putExtra(goldKey, gold);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.math_activity_homework_result);
        ButterKnife.bind(this);
        // initData has to run before initView, since initView only formats the title, score and
        // gold fields that initData fills from the intent.
        initData();
        initView();
    }

    private void initView() {
        mTvResult.setText("作业提交成功");
        mTvContent.setText(title);
        // Integer division drops the remainder: 9550 shows "95分". A missing extra (default -1)
        // shows "0分", because -1 / 100 is 0 in Java.
        mTvScore.setText(score / 100 + "分");
        mTvGold.setText("+" + gold / 100);
    }

    private void initData() {
        title = getIntent().getStringExtra(titleKey);
        // -1 marks an extra that was not supplied.
        score = getIntent().getIntExtra(scoreKey, -1);
        gold = getIntent().getIntExtra(goldKey, -1);
    }


    /**
     * The binding class registers this handler for both ids, so a single switch on the view id
     * handles both buttons.
     */
    @OnClick({R.id.btn_rest, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rest:
                FrameHomeActivity.start(this, 34, 35);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
