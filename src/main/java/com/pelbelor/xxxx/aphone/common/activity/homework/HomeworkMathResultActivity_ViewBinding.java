/*
 * Connects HomeworkMathResultActivity's annotated fields to the views of its layout and sends
 * clicks on tv_back to onViewClicked. The one-argument constructor searches from the window's
 * decor view, and the two-argument one accepts any root view. Both fail at once if a required id
 * is missing or holds a view of the wrong type. unbind clears every bound field and the click
 * listener, and it may run only once.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkMathResultActivity_ViewBinding implements Unbinder {
  private HomeworkMathResultActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's tvBack field has been
   * cleared.
   */
  private View tvBackView;

  @UiThread
  public HomeworkMathResultActivity_ViewBinding(HomeworkMathResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkMathResultActivity_ViewBinding(final HomeworkMathResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.llQues = Utils.findRequiredViewAsType(source, R.id.ll_ques, "field 'llQues'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkMathResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.tvTime = null;
    target.tvRightCount = null;
    target.llQues = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
