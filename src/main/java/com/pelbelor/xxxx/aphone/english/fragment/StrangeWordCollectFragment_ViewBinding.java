/*
 * Connects StrangeWordCollectFragment's annotated view fields and click method to the views of an
 * inflated layout. The constructor finds each required view by id in source, casts it and writes
 * it into the fragment. The choose and start views also get DebouncingOnClickListener instances
 * that forward clicks to onViewClicked. unbind reverses this: it nulls the fragment's view fields,
 * removes both click listeners and drops the fragment reference.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class StrangeWordCollectFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private StrangeWordCollectFragment target;

  /**
   * This view and tvStartView are kept so unbind can remove their click listeners after the
   * fragment's fields are cleared.
   */
  private View tvHandleChooseView;

  private View tvStartView;

  @UiThread
  public StrangeWordCollectFragment_ViewBinding(final StrangeWordCollectFragment target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view with this id is missing or
    // has another type.
    target.rvWords = Utils.findRequiredViewAsType(source, R.id.rv_words, "field 'rvWords'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    View view;
    // The view is looked up once and used both for the field and for the click listener, which is
    // why the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_handle_choose, "field 'tvHandleChoose' and method 'onViewClicked'");
    target.tvHandleChoose = Utils.castView(view, R.id.tv_handle_choose, "field 'tvHandleChoose'", android.widget.TextView.class);
    tvHandleChooseView = view;
    // Clicks go to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", android.widget.TextView.class);
    tvStartView = view;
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
    StrangeWordCollectFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWords = null;
    target.lottieAnimationView = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.mRlLoadingView = null;
    target.tvHandleChoose = null;
    target.tvStart = null;

    // Removing the listeners keeps clicks arriving after unbind from reaching the fragment.
    tvHandleChooseView.setOnClickListener(null);
    tvHandleChooseView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
