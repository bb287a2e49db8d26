/*
 * A ButterKnife binding for PermissionPurposeDialog. The constructor looks up the four TextViews
 * by id in the given root view and assigns them to the dialog's fields. unbind nulls those fields
 * and drops its reference, so it can run only once.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class PermissionPurposeDialog_ViewBinding implements Unbinder {
  private PermissionPurposeDialog target;

  @UiThread
  public PermissionPurposeDialog_ViewBinding(PermissionPurposeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionPurposeDialog target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tv_title = null;
    target.tv_desc = null;
  }
}
