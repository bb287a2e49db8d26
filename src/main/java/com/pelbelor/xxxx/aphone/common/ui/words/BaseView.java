/*
 * A FrameLayout that inflates a shared section layout holding a title view and an item container.
 * Subclasses set the title through setDesc and add their rows to containerView.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

public class BaseView extends FrameLayout {

    protected TextView descView;
    protected LinearLayout containerView;
    protected Context context;

    public BaseView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this view makes the inflated layout this FrameLayout's child, and both
        // lookups below search that tree.
        LayoutInflater.from(context).inflate(R.layout.learn_chinese_word_detail_common_view, this, true);
        descView = findViewById(R.id.tv_desc);
        containerView = findViewById(R.id.view_container);
    }

    public void setDesc(String desc) {
        if (descView != null) {
            descView.setText(desc);
        }
    }
}
