/*
 * Connects CodeScanTextActivity to its layout. It finds the back text view and the content text
 * view by id and stores them in the activity's fields. A debouncing click listener sends back taps
 * to onViewClicked. unbind clears both fields and detaches the listener, and a second call throws.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class CodeScanTextActivity_ViewBinding implements Unbinder {
  private CodeScanTextActivity target;

  private View tvBackView;

  @UiThread
  public CodeScanTextActivity_ViewBinding(CodeScanTextActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanTextActivity_ViewBinding(final CodeScanTextActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so one object serves as the field, as the click
    // target, and as the reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeScanTextActivity target = this.target;
    // Because the target was set to null on the first call, any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvContent = null;

    // The listener is removed so the anonymous class no longer holds a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
