/*
 * Holds typed references to the views of the activity_digital_assistant layout and offers static
 * factories that build or attach a binding for that layout. Each inflate and bind overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to a deprecated counterpart,
 * which hands R.layout.activity_digital_assistant to ViewDataBinding. A concrete subclass finds
 * the views in the inflated tree and passes them to the protected constructor, which stores each
 * one in a final field. The class declares no binding variables, so callers use it only to reach
 * views and the two nested bindings.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityDigitalAssistantBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flTeachingdigitalBottom;

  /**
   * Typed as RelativeLayout even though the name starts with fl, so any cast or lookup for it has
   * to use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flTitle;

  /**
   * A nested binding for an included layout, not a view; its root and fields are reached through
   * it, and the subclass registers it as a contained binding.
   */
  @NonNull
  public final LayoutEmptyBinding ilEmpty;

  @NonNull
  public final ImageView ivAddOrRemove;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final AppCompatImageView ivTeachingType;

  @NonNull
  public final LinearLayout llOraginPrice;

  @NonNull
  public final LinearLayout llTeachingPushtime;

  @NonNull
  public final LinearLayout llTeachingScore;

  @NonNull
  public final LinearLayout llTeachingStarcount;

  @NonNull
  public final LinearLayout llTeachingType;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Also a nested binding for an included layout; like ilEmpty, its invalidation and lifecycle
   * owner are forwarded by the subclass.
   */
  @NonNull
  public final IncludeLoadingBinding loadingView;

  @NonNull
  public final LinearLayout lvBookHighlight;

  @NonNull
  public final LinearLayout lvBookIntroduction;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RatingBar ratRecommend;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as FrameLayout even though the name starts with rl.
   */
  @NonNull
  public final FrameLayout rlFree;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RecyclerView rvSm;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final AppCompatTextView tvAiAssistant;

  @NonNull
  public final AppCompatTextView tvAssistantSummary;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final AppCompatTextView tvHighlightsDes;

  @NonNull
  public final ExpandableTextView tvIntroductDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProducer;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalCatetitle;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalData;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalNoscoreDes;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalScore;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalScoreDes;

  @NonNull
  public final AppCompatTextView tvVipFree;

  @NonNull
  public final View viewTeachSplit1;

  @NonNull
  public final View viewTeachSplit2;

  /**
   * The parameter order must match the slot order the subclass passes. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track, and the subclass in this document
   * passes 2 for its two nested bindings.
   */
  protected ActivityDigitalAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, FrameLayout flEmpty,
      FrameLayout flTeachingdigitalBottom, RelativeLayout flTitle, LayoutEmptyBinding ilEmpty,
      ImageView ivAddOrRemove, ImageView ivBackBlack, ImageView ivPic,
      AppCompatImageView ivTeachingType, LinearLayout llOraginPrice,
      LinearLayout llTeachingPushtime, LinearLayout llTeachingScore,
      LinearLayout llTeachingStarcount, LinearLayout llTeachingType, LinearLayout llVip,
      IncludeLoadingBinding loadingView, LinearLayout lvBookHighlight,
      LinearLayout lvBookIntroduction, NestedScrollView nsv, RatingBar ratRecommend,
      RecyclerView recycler, FrameLayout rlFree, RelativeLayout rlPic, RecyclerView rvSm,
      TextView tvAddOrRemove, AppCompatTextView tvAiAssistant,
      AppCompatTextView tvAssistantSummary, AppCompatTextView tvFree, TextView tvGrade,
      AppCompatTextView tvHighlightsDes, ExpandableTextView tvIntroductDes, TextView tvName,
      AppCompatTextView tvPrice, AppCompatTextView tvProducer,
      AppCompatTextView tvTeachingdigitalCatetitle, AppCompatTextView tvTeachingdigitalData,
      AppCompatTextView tvTeachingdigitalNoscoreDes, AppCompatTextView tvTeachingdigitalScore,
      AppCompatTextView tvTeachingdigitalScoreDes, AppCompatTextView tvVipFree,
      View viewTeachSplit1, View viewTeachSplit2) {
    // The superclass is set up first; it records the binding component and root and sizes its
    // table of local field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.flEmpty = flEmpty;
    this.flTeachingdigitalBottom = flTeachingdigitalBottom;
    this.flTitle = flTitle;
    this.ilEmpty = ilEmpty;
    this.ivAddOrRemove = ivAddOrRemove;
    this.ivBackBlack = ivBackBlack;
    this.ivPic = ivPic;
    this.ivTeachingType = ivTeachingType;
    this.llOraginPrice = llOraginPrice;
    this.llTeachingPushtime = llTeachingPushtime;
    this.llTeachingScore = llTeachingScore;
    this.llTeachingStarcount = llTeachingStarcount;
    this.llTeachingType = llTeachingType;
    this.llVip = llVip;
    this.loadingView = loadingView;
    this.lvBookHighlight = lvBookHighlight;
    this.lvBookIntroduction = lvBookIntroduction;
    this.nsv = nsv;
    this.ratRecommend = ratRecommend;
    this.recycler = recycler;
    this.rlFree = rlFree;
    this.rlPic = rlPic;
    this.rvSm = rvSm;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvAiAssistant = tvAiAssistant;
    this.tvAssistantSummary = tvAssistantSummary;
    this.tvFree = tvFree;
    this.tvGrade = tvGrade;
    this.tvHighlightsDes = tvHighlightsDes;
    this.tvIntroductDes = tvIntroductDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvProducer = tvProducer;
    this.tvTeachingdigitalCatetitle = tvTeachingdigitalCatetitle;
    this.tvTeachingdigitalData = tvTeachingdigitalData;
    this.tvTeachingdigitalNoscoreDes = tvTeachingdigitalNoscoreDes;
    this.tvTeachingdigitalScore = tvTeachingdigitalScore;
    this.tvTeachingdigitalScoreDes = tvTeachingdigitalScoreDes;
    this.tvVipFree = tvVipFree;
    this.viewTeachSplit1 = viewTeachSplit1;
    this.viewTeachSplit2 = viewTeachSplit2;
  }

  /**
   * Builds a fresh view tree. With attachToRoot true the tree is added to root; with false, root
   * only supplies layout parameters; a null root leaves the layout's root parameters unapplied.
   */
  @NonNull
  public static ActivityDigitalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding the data binding
    // runtime creates for it; the explicit type argument gives the result its static type without
    // a cast.
    return ViewDataBinding.<ActivityDigitalAssistantBinding>inflateInternal(inflater, R.layout.activity_digital_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the tree is built without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller has to attach the returned root view
    // itself.
    return ViewDataBinding.<ActivityDigitalAssistantBinding>inflateInternal(inflater, R.layout.activity_digital_assistant, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new
   * tree.
   */
  public static ActivityDigitalAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalAssistantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind call resolves the binding for this layout id on the given
    // view; the cast holds because the layout id fixes which binding class is produced.
    return (ActivityDigitalAssistantBinding)bind(component, view, R.layout.activity_digital_assistant);
  }
}
