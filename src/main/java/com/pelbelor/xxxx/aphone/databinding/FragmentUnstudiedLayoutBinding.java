/*
 * Gives typed access to the views of fragment_unstudied_layout: an empty-state LinearLayout, one
 * RelativeLayout, a RecyclerView of words and four TextViews. The inflate overloads create the
 * layout, and the bind overloads attach to a tree already inflated from it. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding with R.layout.fragment_unstudied_layout, and the concrete subclass returned
 * fills the seven fields.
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
 * Binding for R.layout.fragment_unstudied_layout, without variables; the views with ids are its fields.
 */
public abstract class FragmentUnstudiedLayoutBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlStudy;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyAll;

  @NonNull
  public final TextView tvStudyImportant;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount sizes the base class's observer table. The seven views must be passed in the
   * same order as the fields.
   */
  protected FragmentUnstudiedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty,
      RelativeLayout rlStudy,
      RecyclerView rvWords,
      TextView tvStudy,
      TextView tvStudyAll,
      TextView tvStudyImportant,
      TextView tvTip) {
    // The base constructor takes the component, root and count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rlStudy = rlStudy;
    this.rvWords = rvWords;
    this.tvStudy = tvStudy;
    this.tvStudyAll = tvStudyAll;
    this.tvStudyImportant = tvStudyImportant;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentUnstudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null. A non-null root supplies layout parameters, and the new
    // view is also added to it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnstudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_unstudied_layout via inflateInternal and returns the binding for
    // the new tree.
    return ViewDataBinding.<FragmentUnstudiedLayoutBinding>inflateInternal(inflater, R.layout.fragment_unstudied_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnstudiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnstudiedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentUnstudiedLayoutBinding>inflateInternal(inflater, R.layout.fragment_unstudied_layout, null, false, component);
  }

  public static FragmentUnstudiedLayoutBinding bind(@NonNull View view) {
    // For an existing fragment_unstudied_layout tree; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnstudiedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with this layout id and casts the result, so the view should be
    // that layout's root.
    return (FragmentUnstudiedLayoutBinding)bind(component, view, R.layout.fragment_unstudied_layout);
  }
}
