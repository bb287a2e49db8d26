/*
 * Binds the three views of DictionarySearchResultTabAdapter.ViewHolder from an item view and
 * clears them on unbind.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DictionarySearchResultTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DictionarySearchResultTabAdapter.ViewHolder target;

  @UiThread
  public DictionarySearchResultTabAdapter$ViewHolder_ViewBinding(
      DictionarySearchResultTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if an id is missing or has
    // another type, so the tab layout must hold these ids.
    target.llTabItem = Utils.findRequiredViewAsType(source, R.id.ll_tab_item, "field 'llTabItem'", LinearLayout.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // vTabPoint is looked up as a plain View, so any view class fits.
    target.vTabPoint = Utils.findRequiredView(source, R.id.v_tab_point, "field 'vTabPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionarySearchResultTabAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabItem = null;
    target.tvTabTitle = null;
    target.vTabPoint = null;
  }
}
