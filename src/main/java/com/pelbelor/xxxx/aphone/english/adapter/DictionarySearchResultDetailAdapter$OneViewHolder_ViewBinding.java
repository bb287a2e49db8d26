/*
 * Binds the one TextView of DictionarySearchResultDetailAdapter.OneViewHolder: the constructor
 * finds tv_order in the item view and stores it in tvOrder, and unbind clears that field again.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DictionarySearchResultDetailAdapter$OneViewHolder_ViewBinding implements Unbinder {
  private DictionarySearchResultDetailAdapter.OneViewHolder target;

  @UiThread
  public DictionarySearchResultDetailAdapter$OneViewHolder_ViewBinding(
      DictionarySearchResultDetailAdapter.OneViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionarySearchResultDetailAdapter.OneViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
  }
}
