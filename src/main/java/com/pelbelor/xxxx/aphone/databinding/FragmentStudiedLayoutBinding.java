/*
 * Gives typed access to the views of fragment_studied_layout: an empty-state container, two
 * RelativeLayouts, a RecyclerView of words and ten TextViews. The inflate overloads create the
 * layout and the bind overloads attach to an existing tree of it. In both, the overloads without a
 * component add DataBindingUtil's default one and delegate to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.fragment_studied_layout and return a subclass such as
 * FragmentStudiedLayoutBindingImpl that supplies every field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.fragment_studied_layout, without variables; the views with ids are its fields.
 */
public abstract class FragmentStudiedLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final RelativeLayout rlStudy;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TextView tvBlurry;

  @NonNull
  public final TextView tvGrasp;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewAll;

  @NonNull
  public final TextView tvReviewImportant;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyAll;

  @NonNull
  public final TextView tvStudyImportant;

  @NonNull
  public final TextView tvTip;

  /**
   * The name is spelled tvUnkonwn to match the view id R.id.tv_unkonwn mapped in
   * FragmentStudiedLayoutBindingImpl.
   */
  @NonNull
  public final TextView tvUnkonwn;

  /**
   * The 14 view parameters must stay in field order. FragmentStudiedLayoutBindingImpl fills them
   * from slots 1 to 14 and passes 0 as _localFieldCount.
   */
  protected FragmentStudiedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty,
      RelativeLayout rlReview,
      RelativeLayout rlStudy,
      RecyclerView rvWords,
      TextView tvBlurry,
      TextView tvGrasp,
      TextView tvReview,
      TextView tvReviewAll,
      TextView tvReviewImportant,
      TextView tvStudy,
      TextView tvStudyAll,
      TextView tvStudyImportant,
      TextView tvTip,
      TextView tvUnkonwn) {
    // Must run before the field assignments, as the base class constructor takes the root and
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rlReview = rlReview;
    this.rlStudy = rlStudy;
    this.rvWords = rvWords;
    this.tvBlurry = tvBlurry;
    this.tvGrasp = tvGrasp;
    this.tvReview = tvReview;
    this.tvReviewAll = tvReviewAll;
    this.tvReviewImportant = tvReviewImportant;
    this.tvStudy = tvStudy;
    this.tvStudyAll = tvStudyAll;
    this.tvStudyImportant = tvStudyImportant;
    this.tvTip = tvTip;
    this.tvUnkonwn = tvUnkonwn;
  }

  @NonNull
  public static FragmentStudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation with the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout id; the returned binding is typed as this
    // class.
    return ViewDataBinding.<FragmentStudiedLayoutBinding>inflateInternal(inflater, R.layout.fragment_studied_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentStudiedLayoutBinding>inflateInternal(inflater, R.layout.fragment_studied_layout, null, false, component);
  }

  public static FragmentStudiedLayoutBinding bind(@NonNull View view) {
    // For a fragment_studied_layout tree inflated elsewhere; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudiedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding with this layout id and casts the result, so the view should
    // be that layout's root.
    return (FragmentStudiedLayoutBinding)bind(component, view, R.layout.fragment_studied_layout);
  }
}
