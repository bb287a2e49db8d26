/*
 * Binds the fragment's one ShadowListLayout: the constructor stores the view found as
 * sl_homework_list in the target's field, and unbind clears it.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

/**
 * Binds DoneHomeWorkFragemnt's views by id, as ButterKnife's processor writes it.
 */
public class DoneHomeWorkFragemnt_ViewBinding implements Unbinder {
  private DoneHomeWorkFragemnt target;

  @UiThread
  public DoneHomeWorkFragemnt_ViewBinding(final DoneHomeWorkFragemnt target, View source) {
    this.target = target;

    target.slHomeworkList = Utils.findRequiredViewAsType(source, R.id.sl_homework_list, "field 'slHomeworkList'", ShadowListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneHomeWorkFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind throw above.
    this.target = null;

    target.slHomeworkList = null;
  }
}
