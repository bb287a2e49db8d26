/*
 * Binds the two after-blank LaTeX views of UnitConverDetailActivity on top of the views bound by
 * the base binding, and clears them again on unbind.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class UnitConverDetailActivity_ViewBinding extends BaseMathPracticeActivity_ViewBinding {
  private UnitConverDetailActivity target4;

  @UiThread
  public UnitConverDetailActivity_ViewBinding(UnitConverDetailActivity target4) {
    // Uses the window's decor view as the root in which the bound ids are looked up.
    this(target4, target4.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    UnitConverDetailActivity target4 = this.target4;
    // A second call to unbind throws, because the first call set target4 to null.
    if (target4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target4 = null;

    target4.ltvCurrentAfter = null;
    target4.ltvNextAfter = null;

    // This class's fields are nulled before the base binding clears its own.
    super.unbind();
  }

  @UiThread
  public UnitConverDetailActivity_ViewBinding(UnitConverDetailActivity target4, View view) {
    super(target4, view);

    this.target4 = target4;

    // findRequiredViewAsType fails, naming the field in its message, if the id is missing from the
    // layout or the view has a different type.
    target4.ltvCurrentAfter = Utils.findRequiredViewAsType(view, R.id.ltv_current_after, "field 'ltvCurrentAfter'", LaTexTextView.class);
    target4.ltvNextAfter = Utils.findRequiredViewAsType(view, R.id.ltv_next_after, "field 'ltvNextAfter'", LaTexTextView.class);
  }
}
