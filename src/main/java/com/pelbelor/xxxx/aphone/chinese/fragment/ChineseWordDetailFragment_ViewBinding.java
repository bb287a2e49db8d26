/*
 * Looks up the fragment's RecyclerView in the given root view and stores it in searchRecyclerView;
 * unbind sets that field back to null and throws IllegalStateException if it is called a second
 * time.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ChineseWordDetailFragment_ViewBinding implements Unbinder {
  private ChineseWordDetailFragment target;

  @UiThread
  public ChineseWordDetailFragment_ViewBinding(ChineseWordDetailFragment target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseWordDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.searchRecyclerView = null;
  }
}
