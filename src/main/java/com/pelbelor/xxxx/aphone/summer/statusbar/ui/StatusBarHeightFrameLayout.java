package com.pelbelor.xxxx.aphone.summer.statusbar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelbelor.xxxx.aphone.summer.statusbar.StatusBarUtil;

/**
 * FrameLayout for the top of a screen that draws under the status bar: its top padding grows by
 * the status bar height, so its children start below the bar.
 */
public class StatusBarHeightFrameLayout extends FrameLayout {

    public StatusBarHeightFrameLayout(Context context) {
        this(context, null);
    }

    public StatusBarHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtil.getStatusBarHeight(context),
                getPaddingRight(), getPaddingBottom());
    }
}
