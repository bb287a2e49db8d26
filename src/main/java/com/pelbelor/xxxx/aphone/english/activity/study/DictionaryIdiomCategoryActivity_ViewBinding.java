/*
 * Connects DictionaryIdiomCategoryActivity's view fields to views in its layout through
 * ButterKnife, and sends clicks on the back, tv_zhan and tv_shou views to the activity's
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. unbind reverses this by nulling those fields and detaching the three click
 * listeners. Between the two calls the binding holds the target and the three clickable views, and
 * unbind may run only once per binding.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ExpandFlowLayout;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DictionaryIdiomCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here marks the binding as already
     * released, which unbind checks.
     */
    private DictionaryIdiomCategoryActivity target;

    /**
     * Kept so unbind can detach the listener set on this view; the same holds for the two view
     * fields below.
     */
    private View tvBackView;

    private View tvZhankaiView;

    private View tvShouqiView;

    @UiThread
    public DictionaryIdiomCategoryActivity_ViewBinding(DictionaryIdiomCategoryActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups in the other constructor find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictionaryIdiomCategoryActivity_ViewBinding(final DictionaryIdiomCategoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if the id is missing, so every view
        // listed here must exist in the layout. The view is held in a local so the field and its
        // listener use the same instance.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // Each click is debounced by ButterKnife and forwarded with the clicked view, so the one
        // onViewClicked method receives clicks from all three views with the source as its
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are looked up and cast in one call; a view whose type
        // differs from the field makes the call throw instead of assigning.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'lvCategory'", ListView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'flowLayout'", ExpandFlowLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.rvCategoryWords = Utils.findRequiredViewAsType(source, R.id.rv_category_words, "field 'rvCategoryWords'", RecyclerView.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
        view = Utils.findRequiredView(source, R.id.tv_zhan, "field 'tvZhankai' and method 'onViewClicked'");
        target.tvZhankai = Utils.castView(view, R.id.tv_zhan, "field 'tvZhankai'", TextView.class);
        tvZhankaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shou, "field 'tvShouqi' and method 'onViewClicked'");
        target.tvShouqi = Utils.castView(view, R.id.tv_shou, "field 'tvShouqi'", TextView.class);
        tvShouqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DictionaryIdiomCategoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding counts as released from this point
        // on.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.lvCategory = null;
        target.flowLayout = null;
        target.appBarLayout = null;
        target.rvCategoryWords = null;
        target.coordinator = null;
        target.lottieAnimationView = null;
        target.tvTip = null;
        target.tvRetry = null;
        target.llEmpty = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.mRlLoadingView = null;
        target.tvZhankai = null;
        target.tvShouqi = null;

        // Detaching the listeners drops their references to the activity, so these views no longer
        // keep it reachable.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvZhankaiView.setOnClickListener(null);
        tvZhankaiView = null;
        tvShouqiView.setOnClickListener(null);
        tvShouqiView = null;
    }
}
