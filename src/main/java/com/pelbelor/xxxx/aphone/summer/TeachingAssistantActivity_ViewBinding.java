/*
 * Hooks TeachingAssistantActivity's back button to onViewClicked and removes that hook again in
 * unbind. No view fields are assigned.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class TeachingAssistantActivity_ViewBinding implements Unbinder {
    private TeachingAssistantActivity target;

    /**
     * Kept only so that unbind can detach its listener.
     */
    private View tvBackView;

    @UiThread
    public TeachingAssistantActivity_ViewBinding(TeachingAssistantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachingAssistantActivity_ViewBinding(final TeachingAssistantActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_back is missing from the layout. A click goes to the no-argument
        // onViewClicked, which takes no view.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
