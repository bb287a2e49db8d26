/*
 * Holds typed references to the views of R.layout.fragment_tongxuequan_home. These include library
 * views: a SmartRefreshLayout with a MaterialHeader, Lottie animation views, a NestedScrollView
 * and RecyclerViews, plus the app's RoundCornerRelativeLayout. The static bind and inflate
 * factories all reach ViewDataBinding.bind or inflateInternal with that layout id and cast the
 * result to this abstract type. The fields themselves are filled only by a subclass through the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that accept one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.RoundCornerRelativeLayout;

public abstract class FragmentTongxuequanHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMyImage;

  /**
   * Typed as FrameLayout, so code using this field gets only FrameLayout and View methods.
   */
  @NonNull
  public final FrameLayout clSign;

  @NonNull
  public final FrameLayout flLottieBg;

  @NonNull
  public final FrameLayout flSuitVisualize;

  @NonNull
  public final FrameLayout flVisualize;

  @NonNull
  public final ImageView ivMadel;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llSexHint;

  /**
   * This LottieAnimationView is the com.airbnb.lottie class imported above, and the layout must use
   * that same class.
   */
  @NonNull
  public final LottieAnimationView lottieBg;

  /**
   * Shares lottieBg's type, so the same class rule applies to this view in the layout.
   */
  @NonNull
  public final LottieAnimationView lottieSuitVisualize;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlHuiben;

  /**
   * rlMouthPk, rlPoemPk and rlWordPk are RoundCornerRelativeLayout, while rlHuiben and rlQuweiDub
   * are typed RelativeLayout. Methods that RoundCornerRelativeLayout adds are therefore reachable
   * only through the first three fields.
   */
  @NonNull
  public final RoundCornerRelativeLayout rlMouthPk;

  @NonNull
  public final RoundCornerRelativeLayout rlPoemPk;

  @NonNull
  public final RelativeLayout rlQuweiDub;

  @NonNull
  public final RoundCornerRelativeLayout rlWordPk;

  /**
   * As RecyclerViews, rvClassMate and rvWeek show nothing until the caller gives each one a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvClassMate;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * smh and srlTxq come from the SmartRefresh library. This class registers no refresh listener,
   * so the caller must attach refresh callbacks to srlTxq.
   */
  @NonNull
  public final MaterialHeader smh;

  @NonNull
  public final SmartRefreshLayout srlTxq;

  @NonNull
  public final TextView tvChooseSex;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHuiben;

  @NonNull
  public final TextView tvHuibenDes;

  @NonNull
  public final TextView tvMouthPk;

  @NonNull
  public final TextView tvMouthPkCount;

  @NonNull
  public final TextView tvPoemPk;

  @NonNull
  public final TextView tvPoemPkCount;

  @NonNull
  public final TextView tvQuweiDesDub;

  @NonNull
  public final TextView tvQuweiDub;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvWorkPk;

  @NonNull
  public final TextView tvWorkPkCount;

  /**
   * Every argument is copied by position into the field of the same name. Many neighbouring
   * parameters share a type, for example tvPoemPk and tvPoemPkCount or rvClassMate and rvWeek. A
   * subclass that passes two of them in swapped order compiles and silently binds the wrong views.
   */
  protected FragmentTongxuequanHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMyImage, FrameLayout clSign, FrameLayout flLottieBg,
      FrameLayout flSuitVisualize, FrameLayout flVisualize, ImageView ivMadel, ImageView ivMyImage,
      ImageView ivStore, ImageView ivSummerVip, ImageView ivUserHead, LinearLayout llSexHint,
      LottieAnimationView lottieBg, LottieAnimationView lottieSuitVisualize,
      NestedScrollView nsv, RelativeLayout rlHuiben, RoundCornerRelativeLayout rlMouthPk,
      RoundCornerRelativeLayout rlPoemPk, RelativeLayout rlQuweiDub,
      RoundCornerRelativeLayout rlWordPk, RecyclerView rvClassMate, RecyclerView rvWeek,
      MaterialHeader smh, SmartRefreshLayout srlTxq, TextView tvChooseSex, TextView tvCoin,
      TextView tvDate, TextView tvHuiben, TextView tvHuibenDes, TextView tvMouthPk,
      TextView tvMouthPkCount, TextView tvPoemPk, TextView tvPoemPkCount, TextView tvQuweiDesDub,
      TextView tvQuweiDub, TextView tvSign, TextView tvSignTip, TextView tvWorkPk,
      TextView tvWorkPkCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyImage = clMyImage;
    this.clSign = clSign;
    this.flLottieBg = flLottieBg;
    this.flSuitVisualize = flSuitVisualize;
    this.flVisualize = flVisualize;
    this.ivMadel = ivMadel;
    this.ivMyImage = ivMyImage;
    this.ivStore = ivStore;
    this.ivSummerVip = ivSummerVip;
    this.ivUserHead = ivUserHead;
    this.llSexHint = llSexHint;
    this.lottieBg = lottieBg;
    this.lottieSuitVisualize = lottieSuitVisualize;
    this.nsv = nsv;
    this.rlHuiben = rlHuiben;
    this.rlMouthPk = rlMouthPk;
    this.rlPoemPk = rlPoemPk;
    this.rlQuweiDub = rlQuweiDub;
    this.rlWordPk = rlWordPk;
    this.rvClassMate = rvClassMate;
    this.rvWeek = rvWeek;
    this.smh = smh;
    this.srlTxq = srlTxq;
    this.tvChooseSex = tvChooseSex;
    this.tvCoin = tvCoin;
    this.tvDate = tvDate;
    this.tvHuiben = tvHuiben;
    this.tvHuibenDes = tvHuibenDes;
    this.tvMouthPk = tvMouthPk;
    this.tvMouthPkCount = tvMouthPkCount;
    this.tvPoemPk = tvPoemPk;
    this.tvPoemPkCount = tvPoemPkCount;
    this.tvQuweiDesDub = tvQuweiDesDub;
    this.tvQuweiDub = tvQuweiDub;
    this.tvSign = tvSign;
    this.tvSignTip = tvSignTip;
    this.tvWorkPk = tvWorkPk;
    this.tvWorkPkCount = tvWorkPkCount;
  }

  /**
   * Binds a view already inflated from this layout. The cast in the component overload fails with
   * ClassCastException if the view belongs to another layout's binding.
   */
  public static FragmentTongxuequanHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true, the new tree is also added to root, and it is
   * still reached through the returned binding.
   */
  @NonNull
  public static FragmentTongxuequanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTongxuequanHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTongxuequanHomeBinding)bind(component, view, R.layout.fragment_tongxuequan_home);
  }

  @Deprecated
  @NonNull
  public static FragmentTongxuequanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTongxuequanHomeBinding)ViewDataBinding.<FragmentTongxuequanHomeBinding>inflateInternal(inflater, R.layout.fragment_tongxuequan_home, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned binding's root is detached and
   * carries no layout params from a parent.
   */
  @NonNull
  public static FragmentTongxuequanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTongxuequanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTongxuequanHomeBinding)ViewDataBinding.<FragmentTongxuequanHomeBinding>inflateInternal(inflater, R.layout.fragment_tongxuequan_home, null, false, component);
  }
}
