/*
 * Binds DictionarySearchChineseResultActivity's view fields to layout views through ButterKnife,
 * and sends clicks on the search frame and exit view to its onViewClicked. The constructor assigns
 * the six fields and installs two listeners. unbind nulls the fields and removes those listeners,
 * and may run only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public class DictionarySearchChineseResultActivity_ViewBinding implements Unbinder {
    private DictionarySearchChineseResultActivity target;

    /**
     * The two clickable views are held so unbind can remove their listeners.
     */
    private View frameSearchView;

    private View tvExitView;

    @UiThread
    public DictionarySearchChineseResultActivity_ViewBinding(DictionarySearchChineseResultActivity target) {
        // Uses the decor view as root, so setContentView must come first; otherwise the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictionarySearchChineseResultActivity_ViewBinding(final DictionarySearchChineseResultActivity target,
            View source) {
        this.target = target;

        View view;
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The field and its listener share one looked-up view; the description names both, so a
        // missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.frame_search, "field 'frameSearch' and method 'onViewClicked'");
        target.frameSearch = Utils.castView(view, R.id.frame_search, "field 'frameSearch'", FrameLayout.class);
        frameSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // line is bound as a plain View, so no type cast applies to it.
        target.line = Utils.findRequiredView(source, R.id.tabLayout_line, "field 'line'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictionarySearchChineseResultActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.frameSearch = null;
        target.tvExit = null;
        target.tabLayout = null;
        target.line = null;
        target.viewPager = null;

        // Removing the listeners lets these views drop their references to the activity.
        frameSearchView.setOnClickListener(null);
        frameSearchView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
