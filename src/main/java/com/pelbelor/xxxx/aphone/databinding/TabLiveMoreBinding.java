/*
 * Binds the tab_live_more layout, a FrameLayout root containing a second FrameLayout, a
 * RecyclerView and two TextViews. inflate produces the views and hands the root to bind. bind
 * resolves the four children by id in order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabLiveMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the fl_live id among the root's descendants, and distinct from rootView even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  private TabLiveMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLive,
      @NonNull RecyclerView rvLive, @NonNull TextView tvHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLive = flLive;
    this.rvLive = rvLive;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The view is added to the parent below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLiveMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_live;
      FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
      if (flLive == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new TabLiveMoreBinding((FrameLayout) rootView, flLive, rvLive, tvHistory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
