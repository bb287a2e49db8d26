/*
 * Binds MyMessageActivity's back button, title text and message text to its fields by view id, and
 * sends clicks on the back button and on the message text to the activity's onViewClicked. The
 * constructor does all lookups and listener wiring. unbind must then be called once to null the
 * fields and detach the listeners; a second call throws.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class MyMessageActivity_ViewBinding implements Unbinder {

    private MyMessageActivity target;

    /**
     * Kept so that unbind can detach the click listeners set on these two views.
     */
    private View ivBackView;
    private View tvMessageView;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, and the description names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        this.tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity t = this.target;
        // Clearing target first makes any repeat call end up here.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.ivBack = null;
        t.tvTitle = null;
        t.tvMessage = null;

        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvMessageView.setOnClickListener(null);
        this.tvMessageView = null;
    }
}
