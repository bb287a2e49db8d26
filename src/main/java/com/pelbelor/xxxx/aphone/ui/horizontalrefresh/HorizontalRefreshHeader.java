package com.pelbelor.xxxx.aphone.ui.horizontalrefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header beside the content of a HorizontalRefreshLayout: it says what a release will do while
 * the content is pulled, and that it is loading once released far enough.
 */
public class HorizontalRefreshHeader extends TextView {

    public HorizontalRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setEms(1);
        setTextColor(0xFF999999);
        showPulling(false);
    }

    /** While pulled: far enough to release, or not yet. */
    public void showPulling(boolean farEnough) {
        setText(farEnough ? "松开进入下一组" : "继续滑动进入下一组");
    }

    public void showRefreshing() {
        setText("正在进入下一组");
    }
}
