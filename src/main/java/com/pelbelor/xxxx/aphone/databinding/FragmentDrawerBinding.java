/*
 * Gives typed access to the views of the fragment_drawer layout on top of the data-binding
 * runtime. Each view is a public final field, set once by the constructor. Static factories either
 * inflate the layout or wrap a view tree that is already inflated. Every overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one, so each operation has one path into ViewDataBinding. The class is
 * abstract: the subclass maps view ids to slots and passes the matching views into this
 * constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Declares no binding variables or expressions, only view references. The fields never change
 * after construction, and callers read and write view state directly through them.
 */
public abstract class FragmentDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDrawer;

  @NonNull
  public final FrameLayout flDrawCard;

  @NonNull
  public final FrameLayout flDrawCollect;

  @NonNull
  public final FrameLayout flDrawCoupon;

  @NonNull
  public final FrameLayout flDrawDianduOutside;

  @NonNull
  public final FrameLayout flDrawEyes;

  @NonNull
  public final FrameLayout flDrawHomework;

  @NonNull
  public final FrameLayout flDrawLesson;

  @NonNull
  public final FrameLayout flDrawLive;

  @NonNull
  public final FrameLayout flDrawMsg;

  @NonNull
  public final FrameLayout flDrawMyClass;

  @NonNull
  public final FrameLayout flDrawNote;

  @NonNull
  public final FrameLayout flDrawParentCollect;

  @NonNull
  public final FrameLayout flDrawSetting;

  @NonNull
  public final FrameLayout flDrawShop;

  @NonNull
  public final FrameLayout flDrawSpace;

  @NonNull
  public final FrameLayout flDrawVip;

  @NonNull
  public final FrameLayout flDrawWrongQues;

  @NonNull
  public final FrameLayout flGood;

  @NonNull
  public final FrameLayout flMyBook;

  @NonNull
  public final FrameLayout flPrint;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ImageView ivClassPoint;

  @NonNull
  public final ImageView ivDrawHomeworkPoint;

  @NonNull
  public final ImageView ivDrawLive;

  @NonNull
  public final ImageView ivDrawMsg;

  @NonNull
  public final ImageView ivLessonPoint;

  @NonNull
  public final ImageView ivSpacePoint;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWrongQues;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAllright;

  @NonNull
  public final TextView tvDrawCoin;

  @NonNull
  public final TextView tvDrawDueDate;

  @NonNull
  public final TextView tvDrawVip;

  @NonNull
  public final TextView tvPrintDeviceConnectStatus;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwitchGrade;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vConnectStatusPoint;

  @NonNull
  public final View viewPwdRedPoint;

  @NonNull
  public final View viewPwdRedPointTop;

  /**
   * Callers must pass the views in this exact order. Every parameter is a plain positional View
   * subtype, so swapping two of the same type, such as two FrameLayouts, still compiles but wires
   * the wrong view to a field.
   */
  protected FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDrawer, FrameLayout flDrawCard, FrameLayout flDrawCollect,
      FrameLayout flDrawCoupon, FrameLayout flDrawDianduOutside, FrameLayout flDrawEyes,
      FrameLayout flDrawHomework, FrameLayout flDrawLesson, FrameLayout flDrawLive,
      FrameLayout flDrawMsg, FrameLayout flDrawMyClass, FrameLayout flDrawNote,
      FrameLayout flDrawParentCollect, FrameLayout flDrawSetting, FrameLayout flDrawShop,
      FrameLayout flDrawSpace, FrameLayout flDrawVip, FrameLayout flDrawWrongQues,
      FrameLayout flGood, FrameLayout flMyBook, FrameLayout flPrint, FrameLayout flService,
      FrameLayout flShare, ImageView ivClassPoint, ImageView ivDrawHomeworkPoint,
      ImageView ivDrawLive, ImageView ivDrawMsg, ImageView ivLessonPoint, ImageView ivSpacePoint,
      ImageView ivSummerVip, ImageView ivUserHead, ImageView ivWrongQues, LinearLayout llBottom,
      TextView tvAllright, TextView tvDrawCoin, TextView tvDrawDueDate, TextView tvDrawVip,
      TextView tvPrintDeviceConnectStatus, TextView tvShare, TextView tvSwitchGrade,
      TextView tvUserName, View vConnectStatusPoint, View viewPwdRedPoint,
      View viewPwdRedPointTop) {
    // The superclass keeps the root view and the binding component. _localFieldCount tells it how
    // many observable fields to track, and the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDrawer = clDrawer;
    this.flDrawCard = flDrawCard;
    this.flDrawCollect = flDrawCollect;
    this.flDrawCoupon = flDrawCoupon;
    this.flDrawDianduOutside = flDrawDianduOutside;
    this.flDrawEyes = flDrawEyes;
    this.flDrawHomework = flDrawHomework;
    this.flDrawLesson = flDrawLesson;
    this.flDrawLive = flDrawLive;
    this.flDrawMsg = flDrawMsg;
    this.flDrawMyClass = flDrawMyClass;
    this.flDrawNote = flDrawNote;
    this.flDrawParentCollect = flDrawParentCollect;
    this.flDrawSetting = flDrawSetting;
    this.flDrawShop = flDrawShop;
    this.flDrawSpace = flDrawSpace;
    this.flDrawVip = flDrawVip;
    this.flDrawWrongQues = flDrawWrongQues;
    this.flGood = flGood;
    this.flMyBook = flMyBook;
    this.flPrint = flPrint;
    this.flService = flService;
    this.flShare = flShare;
    this.ivClassPoint = ivClassPoint;
    this.ivDrawHomeworkPoint = ivDrawHomeworkPoint;
    this.ivDrawLive = ivDrawLive;
    this.ivDrawMsg = ivDrawMsg;
    this.ivLessonPoint = ivLessonPoint;
    this.ivSpacePoint = ivSpacePoint;
    this.ivSummerVip = ivSummerVip;
    this.ivUserHead = ivUserHead;
    this.ivWrongQues = ivWrongQues;
    this.llBottom = llBottom;
    this.tvAllright = tvAllright;
    this.tvDrawCoin = tvDrawCoin;
    this.tvDrawDueDate = tvDrawDueDate;
    this.tvDrawVip = tvDrawVip;
    this.tvPrintDeviceConnectStatus = tvPrintDeviceConnectStatus;
    this.tvShare = tvShare;
    this.tvSwitchGrade = tvSwitchGrade;
    this.tvUserName = tvUserName;
    this.vConnectStatusPoint = vConnectStatusPoint;
    this.viewPwdRedPoint = viewPwdRedPoint;
    this.viewPwdRedPointTop = viewPwdRedPointTop;
  }

  /**
   * Inflates without a parent, so the inflated root gets no layout params from a container. Use
   * the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attach, so the new tree is created detached and the
    // caller decides where to add getRoot().
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, null, false, component);
  }

  /**
   * root supplies layout params for the inflated tree, and attachToRoot decides whether the tree
   * is also added to it.
   */
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory only produces bindings for fragment_drawer,
    // whichever inflate overload the call started from.
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_drawer instead of inflating a new one.
   */
  public static FragmentDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which concrete binding to create. The cast narrows the
    // generic ViewDataBinding result to this type.
    return (FragmentDrawerBinding)bind(component, view, R.layout.fragment_drawer);
  }
}
