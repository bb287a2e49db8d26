/*
 * Exposes the two referenced parts of R.layout.fragment_bookshelf_list as final fields: the
 * binding of an included loading layout and a RecyclerView. The static factories either inflate
 * the layout through a binding component or bind a tree that is already inflated. The protected
 * constructor receives both parts from a concrete subclass that has mapped them.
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
 * Binding for R.layout.fragment_bookshelf_list, without variables; the views with ids are its fields.
 */
public abstract class FragmentBookshelfListBinding extends ViewDataBinding {
  /**
   * Binding object of the included loading layout rather than a View; reach its views through its
   * own fields and its root through getRoot.
   */
  @NonNull
  public final IncludeLoadingBinding rlLoading;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes 1, because the included binding is its one observed field.
   */
  protected FragmentBookshelfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding rlLoading,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoading = rlLoading;
    this.rv = rv;
  }

  /**
   * Inflates with root for layout params; with attachToRoot true the view is added to root
   * immediately, which a fragment's onCreateView must not do.
   */
  @NonNull
  public static FragmentBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookshelfListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_list, root, attachToRoot, component);
  }

  /**
   * Parent-less inflation: the returned root is detached and its layout_ attributes are not
   * applied.
   */
  @NonNull
  public static FragmentBookshelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookshelfListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookshelfListBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_list, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout, using the default component.
   */
  public static FragmentBookshelfListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookshelfListBinding)bind(component, view, R.layout.fragment_bookshelf_list);
  }
}
