/*
 * Shows one lesson menu row from item_lesson_menu with an attempt number and a score. setScore
 * treats -1 as not finished, so it shows "未完成" and hides the score label; any other value is shown
 * as a number with the label visible. setTimeCount formats the attempt as "第N遍".
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 课本菜单项控件
 */
public class LessonMenuItem extends LinearLayout {

    @ViewInject(R.id.tv_times)
    private TextView timesView;

    @ViewInject(R.id.tv_score)
    private TextView scoreView;

    @ViewInject(R.id.tv_score_text)
    private TextView scoreTextView;

    public LessonMenuItem(Context context) {
        this(context, null);
    }

    public LessonMenuItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_lesson_menu, this, true);
        // Injection runs after inflation so the annotated fields find their views.
        ViewUtils.inject(this);
    }

    public void removeScoreDrawable() {
        // Clears all four compound drawables of the score text, not only one side.
        scoreView.setCompoundDrawables(null, null, null, null);
    }

    public void setScore(int scoreS) {
        // Only exactly -1 means not finished; other negative values are printed as numbers.
        if (scoreS == -1){
        	scoreView.setText("未完成");
        	scoreTextView.setVisibility(View.GONE);
        }else{
	        scoreView.setText(String.valueOf(scoreS));
	        scoreTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTimeCount(int times) {
        // A count of 2 shows "第2遍".
        timesView.setText("第" + String.valueOf(times) + "遍");
    }

}
