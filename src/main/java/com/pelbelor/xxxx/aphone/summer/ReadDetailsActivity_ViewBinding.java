/*
 * Binds ReadDetailsActivity's layout views to its fields and routes its three clickable views to
 * onViewClicked; unbind undoes all of this. The constructor looks up each id in the source view
 * and writes the result straight into the activity's fields. It also keeps the clickable views so
 * their listeners can be detached later. unbind may run only once, and it clears the target, every
 * field it set and every listener it attached.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ReadDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets it to null, which also marks the bindings as
     * cleared.
     */
    private ReadDetailsActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvGoReadView;
    private View ivBackBlackView;

    /**
     * Convenience form that searches the whole window starting from its decor view, so
     * setContentView must already have been called.
     */
    @UiThread
    public ReadDetailsActivity_ViewBinding(ReadDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadDetailsActivity_ViewBinding(final ReadDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A view that carries a click handler is fetched once as a plain View and cast into its
        // field. That same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
        // runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flTitleBlue = Utils.findRequiredViewAsType(source, R.id.fl_title_blue, "field 'flTitleBlue'", FrameLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivBookBg = Utils.findRequiredViewAsType(source, R.id.iv_book_bg, "field 'ivBookBg'", ImageView.class);
        target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.rvReadDetails = Utils.findRequiredViewAsType(source, R.id.rv_read_details, "field 'rvReadDetails'", RecyclerView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // The second clickable view follows the same pattern as iv_back.
        view = Utils.findRequiredView(source, R.id.tv_go_read, "field 'tvGoRead' and method 'onViewClicked'");
        target.tvGoRead = Utils.castView(view, R.id.tv_go_read, "field 'tvGoRead'", TextView.class);
        tvGoReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Third clickable view. The shared onViewClicked tells all three apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onViewClicked'");
        target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
        ivBackBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitleBlack = Utils.findRequiredViewAsType(source, R.id.tv_title_black, "field 'tvTitleBlack'", TextView.class);
        target.flTitleWhite = Utils.findRequiredViewAsType(source, R.id.fl_title_white, "field 'flTitleWhite'", FrameLayout.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvFire = Utils.findRequiredViewAsType(source, R.id.tv_fire, "field 'tvFire'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * A second call to unbind throws, because target is already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target has been set to
        // null.
        ReadDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields drops its references to the layout views.
        target.ivBack = null;
        target.flTitleBlue = null;
        target.ivBg = null;
        target.ivBookBg = null;
        target.ivBook = null;
        target.tvHint = null;
        target.rvReadDetails = null;
        target.nsv = null;
        target.tvGoRead = null;
        target.ivBackBlack = null;
        target.tvTitleBlack = null;
        target.flTitleWhite = null;
        target.tvBookName = null;
        target.tvFire = null;
        target.lottieAnimationView = null;
        target.ivIcon = null;
        target.tvTip = null;
        target.tvRetry = null;
        target.llEmpty = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.rlLoading = null;
        target.smartRefreshLayout = null;

        // Removing the listeners means the views no longer hold the anonymous listener classes,
        // which capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvGoReadView.setOnClickListener(null);
        tvGoReadView = null;
        ivBackBlackView.setOnClickListener(null);
        ivBackBlackView = null;
    }
}
