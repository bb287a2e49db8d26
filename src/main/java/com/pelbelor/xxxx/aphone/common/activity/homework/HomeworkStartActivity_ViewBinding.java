/*
 * Binds the homework start screen. It finds the back, title, header, container and do-homework
 * views by id and stores them in the activity's fields. Taps on back and do-homework are routed to
 * the activity's onViewClicked. unbind undoes all of this once and throws on a repeated call.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkStartActivity_ViewBinding implements Unbinder {
  private HomeworkStartActivity target;

  private View viewTvBack;

  private View viewTvDoHomework;

  @UiThread
  public HomeworkStartActivity_ViewBinding(HomeworkStartActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkStartActivity_ViewBinding(final HomeworkStartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing from source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // The container only needs lookup and a type check. Views with listeners use a separate find
    // and cast, so the raw view can be kept for unbind.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_do_homework, "field 'tvDoHomework' and method 'onViewClicked'");
    target.tvDoHomework = Utils.castView(view, R.id.tv_do_homework, "field 'tvDoHomework'", TextView.class);
    viewTvDoHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkStartActivity target = this.target;
    // Reading and then nulling target is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.flContainer = null;
    target.tvDoHomework = null;

    // Clearing the listeners lets the views drop their reference to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvDoHomework.setOnClickListener(null);
    viewTvDoHomework = null;
  }
}
