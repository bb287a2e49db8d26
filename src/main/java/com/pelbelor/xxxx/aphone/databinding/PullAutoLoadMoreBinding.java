/*
 * Binds the pull_auto_load_more layout, a RelativeLayout with a loading ImageView and a load-state
 * TextView of the app's own type. inflate produces the tree, and bind resolves both ids once,
 * throwing on the first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class PullAutoLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  /**
   * This is the app TextView from ui.normal. A platform TextView under loadstate_tv fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView loadstateTv;

  private PullAutoLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingIcon, @NonNull TextView loadstateTv) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadstateTv = loadstateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullAutoLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullAutoLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a non-null parent is required whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pull_auto_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullAutoLoadMoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    // loading_icon is checked first, so it is named when both views are absent.
    missingId: {
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PullAutoLoadMoreBinding((RelativeLayout) rootView, loadingIcon, loadstateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
