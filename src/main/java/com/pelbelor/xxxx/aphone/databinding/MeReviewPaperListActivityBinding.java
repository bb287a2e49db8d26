/*
 * Typed handle for the review paper list screen. It holds final references to the screen's list,
 * pull-to-refresh container, select-all and delete controls, time-order row and an included title
 * bar binding, and offers static inflate and bind entry points. The overloads without a component
 * fetch the default binding component and forward to the overloads that take one. Those inflate or
 * bind R.layout.me_review_paper_list_activity and cast the result to this type. The concrete
 * subclass supplies the views through the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbelor.xxxx.aphone.R;

/**
 * Abstract with a protected constructor, so callers cannot build it directly; they get an instance
 * from inflate or bind and use it through this type.
 */
public abstract class MeReviewPaperListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baseRecycleView;

  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final TextView boxAll;

  @NonNull
  public final ImageView imgCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTimeOrder;

  @NonNull
  public final LinearLayout viewFunDelete;

  /**
   * Holds the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views are reached through this object.
   */
  @NonNull
  public final PlatTitleBarBinding viewLayoutTitle;

  @NonNull
  public final LinearLayout viewRvContent;

  @NonNull
  public final LinearLayout viewTimeOrder;

  /**
   * The first three arguments go straight to ViewDataBinding and the rest are stored unchanged.
   * The three LinearLayout parameters share a type, so passing them in a different order still
   * compiles but binds the wrong views to the fields.
   */
  protected MeReviewPaperListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView baseRecycleView, SwipeRefreshLayout baseSwipeRefreshLayout, TextView boxAll,
      ImageView imgCheckAll, TextView tvDelete, TextView tvTimeOrder, LinearLayout viewFunDelete,
      PlatTitleBarBinding viewLayoutTitle, LinearLayout viewRvContent, LinearLayout viewTimeOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycleView = baseRecycleView;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.boxAll = boxAll;
    this.imgCheckAll = imgCheckAll;
    this.tvDelete = tvDelete;
    this.tvTimeOrder = tvTimeOrder;
    this.viewFunDelete = viewFunDelete;
    this.viewLayoutTitle = viewLayoutTitle;
    this.viewRvContent = viewRvContent;
    this.viewTimeOrder = viewTimeOrder;
  }

  public static MeReviewPaperListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeReviewPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeReviewPaperListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeReviewPaperListActivityBinding)bind(component, view, R.layout.me_review_paper_list_activity);
  }

  @Deprecated
  @NonNull
  public static MeReviewPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MeReviewPaperListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_review_paper_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MeReviewPaperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeReviewPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree gets no layout parameters from a
    // container and stays detached until the caller adds it.
    return (MeReviewPaperListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_review_paper_list_activity, null, false, component);
  }
}
