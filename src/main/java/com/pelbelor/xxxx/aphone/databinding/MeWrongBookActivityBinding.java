/*
 * Gives me_wrong_book_activity a typed binding with its refresh layout, two lists and two hint
 * texts as fields. Static factories either inflate the layout or bind an existing view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, and those
 * hand R.layout.me_wrong_book_activity to ViewDataBinding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.me_wrong_book_activity, without variables; the views with ids are its fields.
 */
public abstract class MeWrongBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewPaper;

  @NonNull
  public final RecyclerView recyclerViewWrongBook;

  @NonNull
  public final TextView tvBookHint;

  @NonNull
  public final TextView tvPaperHint;

  /**
   * Views are stored in parameter order. Callers must keep that order, because the two
   * RecyclerViews share a type, as do the two TextViews, and a swapped pair would still compile.
   */
  protected MeWrongBookActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout baseSwipeRefreshLayout,
      RecyclerView recyclerViewPaper,
      RecyclerView recyclerViewWrongBook,
      TextView tvBookHint,
      TextView tvPaperHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.recyclerViewPaper = recyclerViewPaper;
    this.recyclerViewWrongBook = recyclerViewWrongBook;
    this.tvBookHint = tvBookHint;
    this.tvPaperHint = tvPaperHint;
  }

  @NonNull
  public static MeWrongBookActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeWrongBookActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MeWrongBookActivityBinding>inflateInternal(inflater, R.layout.me_wrong_book_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MeWrongBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeWrongBookActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<MeWrongBookActivityBinding>inflateInternal(inflater, R.layout.me_wrong_book_activity, null, false, component);
  }

  public static MeWrongBookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeWrongBookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view as this layout, then narrows it to this type.
    return (MeWrongBookActivityBinding)bind(component, view, R.layout.me_wrong_book_activity);
  }
}
