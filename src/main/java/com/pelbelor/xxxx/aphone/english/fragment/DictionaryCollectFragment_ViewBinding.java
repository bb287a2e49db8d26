/*
 * Connects DictionaryCollectFragment's view fields to views in its inflated layout and releases
 * them again. The constructor looks up each id under source and stores it, cast to the field's
 * type. unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DictionaryCollectFragment_ViewBinding implements Unbinder {
  private DictionaryCollectFragment target;

  @UiThread
  public DictionaryCollectFragment_ViewBinding(DictionaryCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain all nine ids.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvWords = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvWords'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryCollectFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released layout's views; any later
    // use of them in the fragment throws NullPointerException.
    target.swipeRefreshLayout = null;
    target.rvWords = null;
    target.lottieAnimationView = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.mRlLoadingView = null;
  }
}
