/*
 * Declares the typed view fields of the activity_word_setting layout in a binding that plugs into
 * the data binding library's ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in the
 * library's static bind with the same id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and its constructor is protected,
 * so instances come from a concrete subclass the library returns for this layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityWordSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPlayTimes;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ToggleButton tbAddToWordBook;

  @NonNull
  public final ToggleButton tbSwitchToNext;

  @NonNull
  public final TextView tvParaphraseTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores views that a subclass has already looked up. _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected ActivityWordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlPlayTimes, RelativeLayout rlTitle,
      ToggleButton tbAddToWordBook, ToggleButton tbSwitchToNext, TextView tvParaphraseTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlPlayTimes = rlPlayTimes;
    this.rlTitle = rlTitle;
    this.tbAddToWordBook = tbAddToWordBook;
    this.tbSwitchToNext = tbSwitchToNext;
    this.tvParaphraseTime = tvParaphraseTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning a binding of this class for activity_word_setting.
    return (ActivityWordSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_word_setting, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for the attach inside inflateInternal.
    return (ActivityWordSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_word_setting, root, attachToRoot, bindingComponent);
  }

  public static ActivityWordSettingBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the same layout id as the inflate overloads, so binding and inflating give the same
    // binding type.
    return (ActivityWordSettingBinding)bind(bindingComponent, view, com.pelbelor.xxxx.aphone.R.layout.activity_word_setting);
  }
}
