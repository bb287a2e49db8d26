/*
 * Binds HomeworkMathResultView's icon and LaTeX fields to their views by id, and unbind sets both
 * fields back to null.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class HomeworkMathResultView_ViewBinding implements Unbinder {
    private HomeworkMathResultView target;

    @UiThread
    public HomeworkMathResultView_ViewBinding(HomeworkMathResultView target) {
        this(target, target);
    }

    @UiThread
    public HomeworkMathResultView_ViewBinding(HomeworkMathResultView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has that id or the view has the wrong type.
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.ltvResult = Utils.findRequiredViewAsType(source, R.id.ltv_result, "field 'ltvResult'", LaTexTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkMathResultView target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivResult = null;
        target.ltvResult = null;
    }
}
