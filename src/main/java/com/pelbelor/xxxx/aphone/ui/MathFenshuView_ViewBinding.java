/*
 * Binds MathFenshuView's four annotated fields with ButterKnife. The constructor looks up each
 * view by id under the source view and fails if one is missing or has the wrong type. unbind nulls
 * all four fields and can run only once.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class MathFenshuView_ViewBinding implements Unbinder {
  private MathFenshuView target;

  @UiThread
  public MathFenshuView_ViewBinding(MathFenshuView target) {
    // The one-argument form searches the target itself as the root for the child views.
    this(target, target);
  }

  @UiThread
  public MathFenshuView_ViewBinding(MathFenshuView target, View source) {
    this.target = target;

    target.tvFenzi = Utils.findRequiredViewAsType(source, R.id.tv_fenzi, "field 'tvFenzi'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvFenmu = Utils.findRequiredViewAsType(source, R.id.tv_fenmu, "field 'tvFenmu'", TextView.class);
    target.llFenshu = Utils.findRequiredViewAsType(source, R.id.ll_fenshu, "field 'llFenshu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MathFenshuView target = this.target;
    // Because target is cleared below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenzi = null;
    target.viewLine = null;
    target.tvFenmu = null;
    target.llFenshu = null;
  }
}
