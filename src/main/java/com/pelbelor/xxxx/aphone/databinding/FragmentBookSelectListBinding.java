/*
 * Gives typed access to the single RecyclerView of R.layout.fragment_book_select_list. Callers use
 * inflate to build the view tree and its binding together, or bind to wrap a tree that is already
 * inflated. Each route passes a binding component, the default one unless supplied, to
 * ViewDataBinding.inflateInternal or bind, which create the concrete subclass. That subclass sets
 * rvList once through the protected constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.fragment_book_select_list, without variables; the views with ids are its fields.
 */
public abstract class FragmentBookSelectListBinding extends ViewDataBinding {
  /**
   * The list view of the layout; this binding sets neither an adapter nor a layout manager, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected FragmentBookSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToRoot false, so layout params
   * resolve against it while the fragment manager adds the view.
   */
  @NonNull
  public static FragmentBookSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookSelectListBinding>inflateInternal(inflater, R.layout.fragment_book_select_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflater drops the root's layout_ attributes; the overload that takes a
   * parent keeps them.
   */
  @NonNull
  public static FragmentBookSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookSelectListBinding>inflateInternal(inflater, R.layout.fragment_book_select_list, null, false, component);
  }

  public static FragmentBookSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields the binding for a view inflated from fragment_book_select_list; the layout id picks
    // the class the cast expects.
    return (FragmentBookSelectListBinding)bind(component, view, R.layout.fragment_book_select_list);
  }
}
