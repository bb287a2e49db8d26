/*
 * Fills the English category holder's three view fields from the row view by id, and unbind clears
 * them. A missing view or a wrong type makes the constructor throw IllegalStateException naming
 * the field. unbind may run only once; a repeat call throws because the target was already
 * cleared.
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

public class DictionaryCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DictionaryCategoryListAdapter.ViewHolder target;

  @UiThread
  public DictionaryCategoryListAdapter$ViewHolder_ViewBinding(DictionaryCategoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llCategoryItem = Utils.findRequiredViewAsType(source, R.id.ll_category_item, "field 'llCategoryItem'", LinearLayout.class);
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
    // Unlike the idiom binding, the label is checked only as a plain TextView.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryCategoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a second unbind fail at the guard.
    this.target = null;

    target.llCategoryItem = null;
    target.vPoint = null;
    target.tvCategory = null;
  }
}
