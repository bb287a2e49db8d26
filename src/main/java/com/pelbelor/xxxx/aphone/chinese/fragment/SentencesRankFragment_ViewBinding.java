/*
 * Binds SentencesRankFragment's views: the constructor looks up the RecyclerView and the
 * RequestLoadingView by id in the given root view and assigns them to the fragment's fields, and
 * unbind clears those fields and its own target.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class SentencesRankFragment_ViewBinding implements Unbinder {
  private SentencesRankFragment target;

  @UiThread
  public SentencesRankFragment_ViewBinding(SentencesRankFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the exception raised when a view with this id is missing or
    // has another type.
    target.rvRankFragment = Utils.findRequiredViewAsType(source, R.id.rv_rank_fragment, "field 'rvRankFragment'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencesRankFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRankFragment = null;
    target.rlLoading = null;
  }
}
