/*
 * Declares the typed view handles for the word-book screen and the factories that create them.
 * Each overload without a component forwards to a deprecated one with DataBindingUtil's default
 * component. That overload inflates R.layout.activity_words_book through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that layout. The
 * twelve public fields are set once in the constructor, which a subclass calls after locating the
 * views, so callers read them directly instead of calling findViewById.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityWordsBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final SmartRefreshLayout srlWords;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewAll;

  @NonNull
  public final TextView tvReviewImportant;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the shown subclass
   * passes 0.
   */
  protected ActivityWordsBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivIcon, LinearLayout llEmpty, RelativeLayout rlReview,
      RelativeLayout rlTitle, RecyclerView rvWords, SmartRefreshLayout srlWords, TextView tvReview,
      TextView tvReviewAll, TextView tvReviewImportant, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llEmpty = llEmpty;
    this.rlReview = rlReview;
    this.rlTitle = rlTitle;
    this.rvWords = rvWords;
    this.srlWords = srlWords;
    this.tvReview = tvReview;
    this.tvReviewAll = tvReviewAll;
    this.tvReviewImportant = tvReviewImportant;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container or set it as the content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordsBookBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_words_book, since the lookup is keyed on that
    // layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. It is handed to inflateInternal, which inflates the layout ID and
    // returns the binding typed by the explicit generic argument.
    return ViewDataBinding.<ActivityWordsBookBinding>inflateInternal(inflater, R.layout.activity_words_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordsBookBinding>inflateInternal(inflater, R.layout.activity_words_book, null, false, component);
  }

  @Deprecated
  public static ActivityWordsBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view under this layout ID and casts the result to this
    // type.
    return (ActivityWordsBookBinding)bind(component, view, R.layout.activity_words_book);
  }
}
