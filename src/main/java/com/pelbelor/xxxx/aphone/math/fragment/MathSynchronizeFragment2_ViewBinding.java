/*
 * Finds the RecyclerView with id rv_content in the given view and stores it in the fragment's
 * rvContent field. unbind clears that field and marks this binding as used, so it can run only
 * once.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class MathSynchronizeFragment2_ViewBinding implements Unbinder {
    private MathSynchronizeFragment2 target;

    @UiThread
    public MathSynchronizeFragment2_ViewBinding(MathSynchronizeFragment2 target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MathSynchronizeFragment2 target = this.target;
        // The target is nulled before the field is cleared, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
