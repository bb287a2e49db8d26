/*
 * Connects CodeScanActivity to its layout. It looks up the scanner view and the line image by id
 * and stores them in the activity's fields. A debouncing click listener sends taps on the back
 * icon to onViewClicked. unbind clears those fields and detaches the listener, and it can run only
 * once per binding.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelbelor.xxxx.aphone.R;

public class CodeScanActivity_ViewBinding implements Unbinder {
  private CodeScanActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanActivity_ViewBinding(final CodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.zxingView = Utils.findRequiredViewAsType(source, R.id.zbar_view, "field 'zxingView'", ZXingView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // The view is kept in a field because unbind needs it to remove the listener again.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    CodeScanActivity target = this.target;
    // A second call to unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingView = null;
    target.ivLine = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
