/*
 * Holds typed references to the teaching-assistant detail layout: 26 views plus the binding of an
 * included loading layout. The static bind and inflate overloads add DataBindingUtil's default
 * component where none is given. They then call ViewDataBinding's bind or inflateInternal with the
 * activity_teaching_assistant_detail layout id and cast the result to this type. A concrete
 * subclass finds every view and passes all of them through the protected constructor. Callers
 * reach the views through the final fields, which are set once and never reassigned.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityTeachingAssistantDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clPublish;

  @NonNull
  public final RelativeLayout flTitle;

  @NonNull
  public final ImageView ivAddOrRemove;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llOraginPrice;

  @NonNull
  public final LinearLayout llVip;

  /**
   * This is a child binding, not a view. Its root and views are reached through it, and the
   * subclass links it as a contained binding so that its rebinds and lifecycle owner follow this
   * binding.
   */
  @NonNull
  public final IncludeLoadingBinding loadingView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvSm;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final AppCompatTextView tvAiAssistant;

  @NonNull
  public final AppCompatTextView tvAssistantSummary;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvVipFree;

  /**
   * Parameters come in alphabetical field order, not layout order. Several share a type such as
   * TextView, so a value passed in the wrong slot compiles but wires the wrong view to a field.
   */
  protected ActivityTeachingAssistantDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, ConstraintLayout clPublish,
      RelativeLayout flTitle, ImageView ivAddOrRemove, ImageView ivBackBlack, ImageView ivPic,
      LinearLayout llOraginPrice, LinearLayout llVip, IncludeLoadingBinding loadingView,
      NestedScrollView nsv, RelativeLayout rlPic, RecyclerView rvFunction, RecyclerView rvSm,
      TextView tvAddOrRemove, AppCompatTextView tvAiAssistant, AppCompatTextView tvAssistantSummary,
      TextView tvBookInfo, AppCompatTextView tvFree, TextView tvGrade, TextView tvIsbn,
      TextView tvKind, TextView tvName, TextView tvPage, AppCompatTextView tvPrice,
      TextView tvPublish, TextView tvTime, AppCompatTextView tvVipFree) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields. The subclass passes
    // 1, for the loading binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.clPublish = clPublish;
    this.flTitle = flTitle;
    this.ivAddOrRemove = ivAddOrRemove;
    this.ivBackBlack = ivBackBlack;
    this.ivPic = ivPic;
    this.llOraginPrice = llOraginPrice;
    this.llVip = llVip;
    this.loadingView = loadingView;
    this.nsv = nsv;
    this.rlPic = rlPic;
    this.rvFunction = rvFunction;
    this.rvSm = rvSm;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvAiAssistant = tvAiAssistant;
    this.tvAssistantSummary = tvAssistantSummary;
    this.tvBookInfo = tvBookInfo;
    this.tvFree = tvFree;
    this.tvGrade = tvGrade;
    this.tvIsbn = tvIsbn;
    this.tvKind = tvKind;
    this.tvName = tvName;
    this.tvPage = tvPage;
    this.tvPrice = tvPrice;
    this.tvPublish = tvPublish;
    this.tvTime = tvTime;
    this.tvVipFree = tvVipFree;
  }

  public static ActivityTeachingAssistantDetailBinding bind(@NonNull View view) {
    // Uses the default component so callers that set no custom component can bind an existing
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachingAssistantDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a tree inflated from activity_teaching_assistant_detail. The
    // lookup is keyed by that layout id and the result is cast to this type.
    return (ActivityTeachingAssistantDetailBinding)bind(component, view, R.layout.activity_teaching_assistant_detail);
  }

  @NonNull
  public static ActivityTeachingAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeachingAssistantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeachingAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. The returned binding still
    // refers to the layout's own views.
    return (ActivityTeachingAssistantDetailBinding)inflateInternal(inflater, R.layout.activity_teaching_assistant_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTeachingAssistantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root into a hierarchy.
    return (ActivityTeachingAssistantDetailBinding)inflateInternal(inflater, R.layout.activity_teaching_assistant_detail, null, false, component);
  }
}
