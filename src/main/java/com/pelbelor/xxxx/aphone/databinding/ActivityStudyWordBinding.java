/*
 * Holds typed references to the five views of the study-word layout and offers static ways to bind
 * an existing view tree or inflate a new one. Each non-deprecated overload supplies
 * DataBindingUtil's default component and calls a deprecated overload, which passes the layout id
 * to ViewDataBinding's bind or inflateInternal and casts the result to this type. A concrete
 * subclass finds the views and hands them in through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityStudyWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpStudyWord;

  /**
   * The subclass passes views it has already found in the layout. _localFieldCount goes to
   * ViewDataBinding as the number of local fields it watches for changes.
   */
  protected ActivityStudyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSetting, RelativeLayout rlTitle, TextView tvTitle,
      ViewPager vpStudyWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vpStudyWord = vpStudyWord;
  }

  public static ActivityStudyWordBinding bind(@NonNull View view) {
    // Uses the default component so callers that set no custom binding component do not need to
    // pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a tree inflated from activity_study_word, because the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (ActivityStudyWordBinding)bind(component, view, R.layout.activity_study_word);
  }

  @NonNull
  public static ActivityStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudyWordBinding)inflateInternal(inflater, R.layout.activity_study_word, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must put the returned root into a
    // hierarchy, for example as the activity content.
    return (ActivityStudyWordBinding)inflateInternal(inflater, R.layout.activity_study_word, null, false, component);
  }
}
