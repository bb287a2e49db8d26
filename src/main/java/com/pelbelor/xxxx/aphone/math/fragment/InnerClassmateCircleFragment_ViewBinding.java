/*
 * Binds the fragment's one ShadowListLayout: the constructor looks up sl_circle_list in source and
 * stores it in the target's field, and unbind clears that field.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

/**
 * Binds InnerClassmateCircleFragment's views by id, as ButterKnife's processor writes it.
 */
public class InnerClassmateCircleFragment_ViewBinding implements Unbinder {
  private InnerClassmateCircleFragment target;

  @UiThread
  public InnerClassmateCircleFragment_ViewBinding(final InnerClassmateCircleFragment target, View source) {
    this.target = target;

    target.slCircleList = Utils.findRequiredViewAsType(source, R.id.sl_circle_list, "field 'slCircleList'", ShadowListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerClassmateCircleFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slCircleList = null;
  }
}
