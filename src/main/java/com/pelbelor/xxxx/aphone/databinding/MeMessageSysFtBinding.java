/*
 * Binds me_message_sys_ft, whose root is a FrameLayout, to a PullableListView and a
 * PullToRefreshLayout found by id. inflate creates the tree and calls bind. bind can also wrap a
 * tree inflated elsewhere, and it throws if either view is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.refresh.autoload.PullToRefreshLayout;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;

public final class MeMessageSysFtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullableListView pullableListView;

  @NonNull
  public final PullToRefreshLayout rlRefreshView;

  private MeMessageSysFtBinding(@NonNull FrameLayout rootView,
      @NonNull PullableListView pullableListView,
      @NonNull PullToRefreshLayout rlRefreshView) {
    this.rootView = rootView;
    this.pullableListView = pullableListView;
    this.rlRefreshView = rlRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeMessageSysFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMessageSysFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_message_sys_ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeMessageSysFtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list view is looked up before the refresh layout, so if both are missing the error
      // names pullable_list_view.
      id = R.id.pullable_list_view;
      PullableListView pullableListView = ViewBindings.findChildViewById(rootView, id);
      if (pullableListView == null) {
        break missingId;
      }

      id = R.id.rl_refresh_view;
      PullToRefreshLayout rlRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshView == null) {
        break missingId;
      }

      // Casting to FrameLayout means a root of any other class throws ClassCastException here,
      // after both lookups have passed.
      return new MeMessageSysFtBinding((FrameLayout) rootView, pullableListView, rlRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
