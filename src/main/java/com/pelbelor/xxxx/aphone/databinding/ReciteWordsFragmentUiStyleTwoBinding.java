/*
 * Gives recite_words_fragment_ui_style_two a typed binding with its back icon, words-book row,
 * unit list and book title text as fields. Static factories either inflate the layout or bind a
 * view that already exists. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass
 * R.layout.recite_words_fragment_ui_style_two to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.recite_words_fragment_ui_style_two, without variables; the views with ids are its fields.
 */
public abstract class ReciteWordsFragmentUiStyleTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWordsBook;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvWordsBook;

  /**
   * Views are stored in parameter order, so subclasses must pass the ImageView, LinearLayout,
   * RecyclerView and TextView in exactly this sequence.
   */
  protected ReciteWordsFragmentUiStyleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llWordsBook,
      RecyclerView rvUnit,
      TextView tvWordsBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llWordsBook = llWordsBook;
    this.rvUnit = rvUnit;
    this.tvWordsBook = tvWordsBook;
  }

  @NonNull
  public static ReciteWordsFragmentUiStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReciteWordsFragmentUiStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ReciteWordsFragmentUiStyleTwoBinding>inflateInternal(inflater, R.layout.recite_words_fragment_ui_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static ReciteWordsFragmentUiStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReciteWordsFragmentUiStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ReciteWordsFragmentUiStyleTwoBinding>inflateInternal(inflater, R.layout.recite_words_fragment_ui_style_two, null, false, component);
  }

  public static ReciteWordsFragmentUiStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReciteWordsFragmentUiStyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view as this layout, then narrows the result to this
    // type.
    return (ReciteWordsFragmentUiStyleTwoBinding)bind(component, view, R.layout.recite_words_fragment_ui_style_two);
  }
}
