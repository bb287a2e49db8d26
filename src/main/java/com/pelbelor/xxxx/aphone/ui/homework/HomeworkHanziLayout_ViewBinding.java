/*
 * Binds HomeworkHanziLayout's rvLayout to the view with id rv_layout and clears it on unbind. The
 * one-argument constructor searches the layout itself. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkHanziLayout_ViewBinding implements Unbinder {
  private HomeworkHanziLayout target;

  @UiThread
  public HomeworkHanziLayout_ViewBinding(HomeworkHanziLayout target) {
    this(target, target);
  }

  @UiThread
  public HomeworkHanziLayout_ViewBinding(HomeworkHanziLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming rvLayout if the id is absent or the
    // view is not a RecyclerView.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkHanziLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
