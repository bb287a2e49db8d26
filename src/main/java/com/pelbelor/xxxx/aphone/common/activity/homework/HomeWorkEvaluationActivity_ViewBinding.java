/*
 * Binds the evaluation list and wires the close button to the activity's onViewClicked, then
 * undoes both on unbind. The required lookups throw if a view is missing, so build this only after
 * the layout is set.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;

/**
 * Binds HomeWorkEvaluationActivity's views by id and routes clicks on ib_close to onViewClicked, as ButterKnife's processor writes it.
 */
public class HomeWorkEvaluationActivity_ViewBinding implements Unbinder {
  private HomeWorkEvaluationActivity target;

  /**
   * Kept only so that unbind can remove the button's listener.
   */
  private View viewIbClose;

  @UiThread
  public HomeWorkEvaluationActivity_ViewBinding(HomeWorkEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkEvaluationActivity_ViewBinding(final HomeWorkEvaluationActivity target, View source) {
    this.target = target;

    target.slEvaluationList = Utils.findRequiredViewAsType(source, R.id.sl_evaluation_list, "field 'slEvaluationList'", ShadowListLayout.class);
    View view = Utils.findRequiredView(source, R.id.ib_close, "method 'onViewClicked'");
    viewIbClose = view;
    // The debouncing listener ignores repeat taps that follow too closely, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkEvaluationActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slEvaluationList = null;

    // Removing the listener ends the button's hold on the activity through the anonymous class,
    // then the button reference is dropped.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
