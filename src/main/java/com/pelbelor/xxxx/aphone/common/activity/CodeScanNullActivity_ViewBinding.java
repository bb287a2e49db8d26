/*
 * Connects CodeScanNullActivity to its layout. It finds the back text view, the error text view
 * and the scan-again text view by id and stores them in the activity's fields. The back and
 * scan-again views each get a debouncing click listener that calls onViewClicked. unbind clears
 * the three fields and removes both listeners, and a second call throws.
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

public class CodeScanNullActivity_ViewBinding implements Unbinder {
  private CodeScanNullActivity target;

  private View tvBackView;

  private View scanAgainView;

  @UiThread
  public CodeScanNullActivity_ViewBinding(CodeScanNullActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanNullActivity_ViewBinding(final CodeScanNullActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast. That same view object serves as the typed field, as
    // the click target, and as the reference unbind uses later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", android.widget.TextView.class);
    // The scan-again view follows the same find-then-cast pattern, so a missing id or a wrong view
    // type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.scan_again, "field 'scanAgain' and method 'onViewClicked'");
    target.scanAgain = Utils.castView(view, R.id.scan_again, "field 'scanAgain'", android.widget.TextView.class);
    scanAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeScanNullActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvError = null;
    target.scanAgain = null;

    // Removing the listeners drops the anonymous classes, which hold references to the target
    // activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    scanAgainView.setOnClickListener(null);
    scanAgainView = null;
  }
}
