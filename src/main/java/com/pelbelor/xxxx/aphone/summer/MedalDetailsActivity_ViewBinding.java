/*
 * Binds MedalDetailsActivity's annotated view fields and its click handler, then undoes both. The
 * constructor finds each view by id in the given root, casts it, assigns it to the target's field,
 * and routes clicks on back, share and time to onViewClicked. unbind clears every field and
 * listener and can run only once.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.R;

public class MedalDetailsActivity_ViewBinding implements Unbinder {
    private MedalDetailsActivity target;

    private View backClickView;
    private View shareClickView;
    private View timeClickView;

    @UiThread
    public MedalDetailsActivity_ViewBinding(MedalDetailsActivity target) {
        // Searches the window's decor view, so it must run after setContentView; onCreate binds
        // right after setting the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedalDetailsActivity_ViewBinding(final MedalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception thrown when the id is not found or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        // Kept so unbind can remove the listener later; the other two click views are kept the
        // same way.
        backClickView = view;
        // Clicks pass through a debouncing listener, so a rapid repeat tap does not call
        // onViewClicked twice, for example to start two share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Resolved from the activity's layout; the item-level view with the same id is looked up
        // separately inside each pager page.
        target.ivMedalBg = Utils.findRequiredViewAsType(source, R.id.iv_medal_bg, "field 'ivMedalBg'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", ViewPager.class);
        target.cpiPoint = Utils.findRequiredViewAsType(source, R.id.cpi_point, "field 'cpiPoint'", CirclePageIndicator.class);
        target.tvCoinsCount = Utils.findRequiredViewAsType(source, R.id.tv_coins_count, "field 'tvCoinsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalDetailsActivity target = this.target;
        // A second call throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding the views after unbinding.
        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.ivMedalBg = null;
        target.viewpager = null;
        target.cpiPoint = null;
        target.tvCoinsCount = null;
        target.tvShare = null;
        target.tvTime = null;
        target.tvComplete = null;
        target.llGold = null;

        // Removing each listener drops its capture of the target, so the views no longer refer
        // back to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
    }
}
