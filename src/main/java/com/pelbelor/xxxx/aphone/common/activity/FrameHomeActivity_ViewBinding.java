/*
 * Binds six views from a FrameHomeActivity layout (drawer, content frame, eye button, root, tip
 * text and bottom bar) into that activity's fields and clears them again on unbind. Each lookup
 * fails at once if the id is missing or the view has a different type, so a layout change shows up
 * as soon as the screen opens rather than later as a null field.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar;
import com.pelbelor.xxxx.aphone.ui.floatbottom.EyeButton;

public class FrameHomeActivity_ViewBinding implements Unbinder {
  private FrameHomeActivity target;

  @UiThread
  public FrameHomeActivity_ViewBinding(FrameHomeActivity target) {
    // With no root given, the search starts at the window's decor view, so any view in the
    // activity's whole window hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrameHomeActivity_ViewBinding(FrameHomeActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.eyeButton = Utils.findRequiredViewAsType(source, R.id.eye_button, "field 'eyeButton'", EyeButton.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvTip'", TextView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LLBottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameHomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure while clearing still leaves the binder
    // marked as unbound.
    this.target = null;

    target.drawerLayout = null;
    target.content = null;
    target.eyeButton = null;
    target.llRoot = null;
    target.tvTip = null;
    target.llNav = null;
  }
}
