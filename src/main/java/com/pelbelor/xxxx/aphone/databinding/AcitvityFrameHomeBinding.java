/*
 * Holds, as final fields, the views of the home frame layout that carry ids, and creates the
 * binding either by inflating the layout or by attaching to an already inflated view. Every
 * inflate overload ends in inflateInternal with that layout, and those without a component
 * argument use the default data-binding component. The root itself is not one of these fields, and
 * the layout binds no variables.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar;
import com.pelbelor.xxxx.aphone.ui.floatbottom.EyeButton;

/**
 * Binding for R.layout.acitvity_frame_home, without variables; the views with ids are its fields.
 */
public abstract class AcitvityFrameHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * drawerLayout is a FrameLayout; the DrawerLayout widget is drawerLayout1, a different view.
   */
  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final DrawerLayout drawerLayout1;

  @NonNull
  public final EyeButton eyeButton;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final LLBottomBar llNav;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvIp;

  /**
   * The subclass passes the views in already cast; _localFieldCount is the number of observed
   * local fields, which is zero here.
   */
  protected AcitvityFrameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content,
      FrameLayout drawerLayout,
      DrawerLayout drawerLayout1,
      EyeButton eyeButton,
      FrameLayout flPage,
      LLBottomBar llNav,
      LinearLayout llRoot,
      TextView tvIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.drawerLayout1 = drawerLayout1;
    this.eyeButton = eyeButton;
    this.flPage = flPage;
    this.llNav = llNav;
    this.llRoot = llRoot;
    this.tvIp = tvIp;
  }

  @NonNull
  public static AcitvityFrameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcitvityFrameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent, the layout params come from it, and attachToRoot adds the root to that
    // parent.
    return ViewDataBinding.<AcitvityFrameHomeBinding>inflateInternal(inflater, R.layout.acitvity_frame_home, root, attachToRoot, component);
  }

  @NonNull
  public static AcitvityFrameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcitvityFrameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcitvityFrameHomeBinding>inflateInternal(inflater, R.layout.acitvity_frame_home, null, false, component);
  }

  public static AcitvityFrameHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitvityFrameHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for the given view by this layout's id.
    return (AcitvityFrameHomeBinding)bind(component, view, R.layout.acitvity_frame_home);
  }
}
