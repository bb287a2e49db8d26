/*
 * Binds the RelativeLayout root of R.layout.dialog_publish_completed and its three TextView
 * children, tvHome, tvShare and tvTip, to final, non-null fields. inflate creates the tree and
 * delegates to bind, which also accepts a tree inflated elsewhere. bind searches the root's
 * descendants for each id in turn and throws on the first one missing instead of returning a
 * partly filled binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogPublishCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  private DialogPublishCompletedBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHome,
      @NonNull TextView tvShare, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvHome = tvHome;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot forced to false and adding the view afterwards keeps the
    // returned view as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_publish_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogPublishCompletedBinding((RelativeLayout) rootView, tvHome, tvShare, tvTip);
    }
    // id holds the view that was not found, so the message names it; getResourceName turns the int
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
