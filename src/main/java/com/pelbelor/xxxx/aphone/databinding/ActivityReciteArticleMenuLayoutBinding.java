/*
 * Declares the binding type for the recite article menu layout, exposing its title bar views,
 * course list and the nested binding of an included loading layout. The static inflate and bind
 * methods all pass through to the base class with the layout id fixed, using the default binding
 * component when none is given, while an implementing subclass supplies the views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityReciteArticleMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final IncludeLoadingBinding layoutIncludeLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already resolved from the layout.
   */
  protected ActivityReciteArticleMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseRecyclerView,
      IncludeLoadingBinding layoutIncludeLoading, RelativeLayout rlTitle, TextView tvBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRecyclerView = courseRecyclerView;
    this.layoutIncludeLoading = layoutIncludeLoading;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReciteArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReciteArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReciteArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns its binding; when attachToRoot is true the inflated
    // tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recite_article_menu_layout, 
      root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReciteArticleMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recite_article_menu_layout, 
      null, false, component);
  }

  /**
   * Binds an already inflated view, which must have come from this layout.
   */
  public static ActivityReciteArticleMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReciteArticleMenuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the base class's three-argument bind, which returns a general ViewDataBinding
    // that is cast to this type.
    return (ActivityReciteArticleMenuLayoutBinding)bind(component, view, R.layout.activity_recite_article_menu_layout);
  }
}
