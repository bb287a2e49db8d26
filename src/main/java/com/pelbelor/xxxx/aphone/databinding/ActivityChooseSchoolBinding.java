/*
 * Declares the data-binding type for the activity_choose_school layout, with nine final view
 * fields filled by a subclass constructor. It is abstract: the static inflate and bind methods do
 * not construct it themselves. They delegate to ViewDataBinding and DataBindingUtil, which create
 * the concrete binding registered for that layout and return it as this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public abstract class ActivityChooseSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvSchool;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final TextView tvAddSchool;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvRvTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * tracks. The views arrive already located, in the order the subclass passes them.
   */
  protected ActivityChooseSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressTip, RelativeLayout rlTitle, RecyclerView rvSchool,
      ClearEditText searchEdit, TextView tvAddSchool, TextView tvAddress, TextView tvBack,
      TextView tvChangeLocation, TextView tvRvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressTip = ivAddressTip;
    this.rlTitle = rlTitle;
    this.rvSchool = rvSchool;
    this.searchEdit = searchEdit;
    this.tvAddSchool = tvAddSchool;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvChangeLocation = tvChangeLocation;
    this.tvRvTitle = tvRvTitle;
  }

  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches to a parent, so the returned binding's root stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_choose_school and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityChooseSchoolBinding>inflateInternal(inflater, R.layout.activity_choose_school, null, false, component);
  }

  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-less overload falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root is used as the parent that receives the inflated view.
    return ViewDataBinding.<ActivityChooseSchoolBinding>inflateInternal(inflater, R.layout.activity_choose_school, root, attachToRoot, component);
  }

  public static ActivityChooseSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for this layout id; the cast holds because the result is
    // the binding for activity_choose_school.
    return (ActivityChooseSchoolBinding)bind(component, view, R.layout.activity_choose_school);
  }
}
