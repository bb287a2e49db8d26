/*
 * Finds DubMineActivity's four views by id in the given root, which is the window's decor view by
 * default, and stores them in the activity's fields; unbind nulls them and marks the binding
 * cleared. Lookups are required and throw on a missing id or a view of another type.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DubMineActivity_ViewBinding implements Unbinder {
  private DubMineActivity target;

  @UiThread
  public DubMineActivity_ViewBinding(DubMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubMineActivity_ViewBinding(DubMineActivity target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.ll_tabbox = Utils.findRequiredViewAsType(source, R.id.ll_tabbox, "field 'll_tabbox'", LinearLayout.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubMineActivity target = this.target;
    if (target == null) {
      // A second unbind finds target null and throws, so unbind must run exactly once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_back = null;
    target.ll_tabbox = null;
    target.tv_msg = null;
    target.viewPager = null;
  }
}
