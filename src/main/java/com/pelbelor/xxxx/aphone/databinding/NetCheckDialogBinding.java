/*
 * Gives typed access to the views of one layout whose root is a FrameLayout. Both inflate
 * overloads build the tree and pass it to bind, which looks up each required child id under the
 * root. A returned binding therefore holds every view; a missing one ends in an exception that
 * names its resource id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding for the {@code net_check_dialog.xml} layout.
 */
public final class NetCheckDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout only after all lookups pass, so a root of another
   * type throws ClassCastException at that point.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvDownload;

  @NonNull public final TextView tvExit;

  private NetCheckDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDownload,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetCheckDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      return new NetCheckDialogBinding((FrameLayout) rootView, tvDownload, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NetCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it,
    // and the attaching happens below instead. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.net_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
