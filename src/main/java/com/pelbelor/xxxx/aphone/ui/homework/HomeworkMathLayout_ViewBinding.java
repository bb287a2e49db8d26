/*
 * Binds HomeworkMathLayout's tvTitle and tvCount to the views with ids tv_title and tv_count and
 * releases them on unbind. With the one-argument constructor the layout is its own search root.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkMathLayout_ViewBinding implements Unbinder {
  private HomeworkMathLayout target;

  @UiThread
  public HomeworkMathLayout_ViewBinding(HomeworkMathLayout target) {
    this(target, target);
  }

  @UiThread
  public HomeworkMathLayout_ViewBinding(HomeworkMathLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkMathLayout target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
  }
}
