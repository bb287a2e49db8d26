/*
 * Holds typed references to the views of the fragment_sm_qiaoxue layout: three ConstraintLayout
 * panels with their icons and labels, a study sign row, a RecyclerView, and the binding of an
 * included loading layout. The static inflate overloads create a binding by inflating the layout,
 * and the bind overloads create one from an existing view. The overloads without a component fetch
 * the default component from DataBindingUtil and pass through to the deprecated ones. A subclass
 * supplies every view through the protected constructor, after which all fields stay final.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentSmQiaoxueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHomework;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivHomework;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final ImageView ivRight4;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llStudySign;

  /**
   * A binding of an included layout rather than a view; the loading views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvSm;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVipRecharge;

  @NonNull
  public final TextView tvVipTime;

  /**
   * The subclass hands over views found in the inflated tree together with the included loading
   * binding. _localFieldCount tells the base class how many local fields it watches.
   */
  protected FragmentSmQiaoxueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHomework, ConstraintLayout clSign, ConstraintLayout clVip,
      ImageView ivHomework, ImageView ivRight1, ImageView ivRight2, ImageView ivRight3,
      ImageView ivRight4, ImageView ivSign, ImageView ivVipIcon, LinearLayout llStudySign,
      IncludeLoadingBinding loadingView, RecyclerView rvSm, TextView tvComplete,
      TextView tvHomework, TextView tvSign, TextView tvVipRecharge, TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomework = clHomework;
    this.clSign = clSign;
    this.clVip = clVip;
    this.ivHomework = ivHomework;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.ivRight4 = ivRight4;
    this.ivSign = ivSign;
    this.ivVipIcon = ivVipIcon;
    this.llStudySign = llStudySign;
    this.loadingView = loadingView;
    this.rvSm = rvSm;
    this.tvComplete = tvComplete;
    this.tvHomework = tvHomework;
    this.tvSign = tvSign;
    this.tvVipRecharge = tvVipRecharge;
    this.tvVipTime = tvVipTime;
  }

  @NonNull
  public static FragmentSmQiaoxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmQiaoxueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmQiaoxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass on to inflateInternal with R.layout.fragment_sm_qiaoxue.
    return ViewDataBinding.<FragmentSmQiaoxueBinding>inflateInternal(inflater, R.layout.fragment_sm_qiaoxue, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmQiaoxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<FragmentSmQiaoxueBinding>inflateInternal(inflater, R.layout.fragment_sm_qiaoxue, null, false, component);
  }

  public static FragmentSmQiaoxueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmQiaoxueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_sm_qiaoxue for the lookup and cast to succeed.
    return (FragmentSmQiaoxueBinding)bind(component, view, R.layout.fragment_sm_qiaoxue);
  }
}
