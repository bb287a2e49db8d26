/*
 * Connects CollectNewActivity's views and its back click to the layout: the constructor looks up
 * the three views by id, storing them in the activity's fields, and wraps click_ib_back in a
 * DebouncingOnClickListener on the back button. unbind reverses this by nulling the fields and
 * removing the listener, and it may run only once.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * CollectNewActivity绑定
 */
public class CollectNewActivity_ViewBinding implements Unbinder {
    private CollectNewActivity target;

    private View ibBackView;

    @UiThread
    public CollectNewActivity_ViewBinding(CollectNewActivity target) {
        // Searches from the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectNewActivity_ViewBinding(final CollectNewActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'click_ib_back'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click_ib_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectNewActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.view_pager = null;
        target.tvTitle = null;

        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
