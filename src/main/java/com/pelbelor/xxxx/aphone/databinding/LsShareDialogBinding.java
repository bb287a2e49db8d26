/*
 * Binds the ls_share_dialog layout, a RelativeLayout root with four required TextView children: a
 * cancel entry and three share entries. inflate creates the views and hands the root to bind. bind
 * checks tv_cancel, tv_ding_share, tv_qq_share and tv_wx_share in that order and constructs the
 * binding only when all four exist.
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

public final class LsShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDingShare;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvWxShare;

  private LsShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDingShare, @NonNull TextView tvQqShare, @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDingShare = tvDingShare;
    this.tvQqShare = tvQqShare;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the dialog layout itself and addView
    // below attaches it. attachToParent true with no parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ls_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsShareDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // For example, a layout lacking tv_qq_share passes the first two lookups and breaks out with
      // id set to R.id.tv_qq_share, and tv_wx_share is never searched.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ding_share;
      TextView tvDingShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDingShare == null) {
        break missingId;
      }

      id = R.id.tv_qq_share;
      TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, and the cast requires a
      // RelativeLayout root.
      return new LsShareDialogBinding((RelativeLayout) rootView, tvCancel, tvDingShare, tvQqShare,
          tvWxShare);
    }
    // Resolves the numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
