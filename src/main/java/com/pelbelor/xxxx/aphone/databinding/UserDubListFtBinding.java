/*
 * Binds the user_dub_list_ft layout, holding its FrameLayout root plus a PullableListView and a
 * PullToRefreshLayout found by id. inflate builds the tree and passes it to bind. bind looks up
 * the list view first, then the refresh layout, and throws naming whichever id it fails to find
 * first.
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

public final class UserDubListFtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullableListView pullableListView;

  @NonNull
  public final PullToRefreshLayout rlRefreshView;

  private UserDubListFtBinding(@NonNull FrameLayout rootView,
      @NonNull PullableListView pullableListView, @NonNull PullToRefreshLayout rlRefreshView) {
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
  public static UserDubListFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDubListFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_dub_list_ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDubListFtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Both lookups succeeded; the root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new UserDubListFtBinding((FrameLayout) rootView, pullableListView, rlRefreshView);
    }
    // Reached only through break, so id holds whichever of the two ids failed. If both are absent
    // it holds pullable_list_view's id, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
