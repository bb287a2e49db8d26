/*
 * A chemistry button whose click first runs the base click handling, then calls
 * releaseAllThings(false) and addShapes(true) on the held slide view.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

/**
 * 重置按钮：点击后本页的化学实验回到初始状态（释放本页的动画、声音，重新生成本页组件）。
 */
public class ResetButton extends BaseChemistryGroup {

    public ResetButton(Context context) {
        super(context);
    }

    public ResetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResetButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ResetButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void doActionClick() {
        super.doActionClick();
        // With no held slide view, only the base handling runs. Order matters here:
        // releaseAllThings runs before addShapes on the same view, so the page is cleared before
        // its shapes are added again.
        if (holdSlideView != null) {
            holdSlideView.releaseAllThings(false);
            holdSlideView.addShapes(true);
        }
    }
}
