/*
 * Looks up the fragment's list view by id when bound and clears it again on unbind, holding the
 * fragment only between those two calls.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

/**
 * Binds FrameHomeworkFragment's views by id, as ButterKnife's processor writes it.
 */
public class FrameHomeworkFragment_ViewBinding implements Unbinder {
  private FrameHomeworkFragment target;

  @UiThread
  public FrameHomeworkFragment_ViewBinding(final FrameHomeworkFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ShadowListLayout.
    target.slHomeworkList = Utils.findRequiredViewAsType(source, R.id.sl_homework_list, "field 'slHomeworkList'", ShadowListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameHomeworkFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slHomeworkList = null;
  }
}
