/*
 * Binds the ai_history_fragment_layout view tree: a LinearLayout root with two TextViews, an inner
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. Either inflate overload feeds the freshly
 * inflated root into bind, and bind can also wrap a view inflated elsewhere. In each case the five
 * children are found in a fixed order, and a binding is built only when all five are present.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * 历史记录
 */
public final class AiHistoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although its name starts with iv, the view under iv_delete is bound as a TextView, as is
   * ivDeleteCancel, so the layout must declare TextViews or subclasses there.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivDeleteCancel;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final RecyclerView rvListHistory;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Private; every argument comes from a successful lookup in bind, so none is null.
   */
  private AiHistoryFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivDelete, @NonNull TextView ivDeleteCancel,
      @NonNull LinearLayout llBottomDelete, @NonNull RecyclerView rvListHistory,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDeleteCancel = ivDeleteCancel;
    this.llBottomDelete = llBottomDelete;
    this.rvListHistory = rvListHistory;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the LinearLayout root itself,
    // which bind expects; attaching is done afterwards only when requested.
    View root = inflater.inflate(R.layout.ai_history_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHistoryFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order only affects the error: if every view is missing, the exception names iv_delete, the
      // first id tried.
      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_cancel;
      TextView ivDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_delete;
      LinearLayout llBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDelete == null) {
        break missingId;
      }

      id = R.id.rv_list_history;
      RecyclerView rvListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListHistory == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; binding a root of another type throws
      // ClassCastException even after all five lookups succeed.
      return new AiHistoryFragmentLayoutBinding((LinearLayout) rootView, ivDelete, ivDeleteCancel,
          llBottomDelete, rvListHistory, swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
