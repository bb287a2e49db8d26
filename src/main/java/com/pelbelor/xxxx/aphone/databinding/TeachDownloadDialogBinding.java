/*
 * Binds the views of the teach_download_dialog layout, a FrameLayout root with a progress bar and
 * two text views, to typed fields. Both inflate overloads inflate the layout and end in bind, and
 * bind can also wrap a view that was inflated elsewhere. bind checks each required child in turn
 * and constructs the binding only when all three are found, so an instance never holds a null
 * view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TeachDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbFile;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPbNum;

  private TeachDownloadDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbFile,
      @NonNull TextView tvExit, @NonNull TextView tvPbNum) {
    this.rootView = rootView;
    this.pbFile = pbFile;
    this.tvExit = tvExit;
    this.tvPbNum = tvPbNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teach_download_dialog, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachDownloadDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so when a lookup fails and the block is left, the
    // message names that first missing view; for example, if pb_file is found but tv_exit is not,
    // the exception names tv_exit.
    int id;
    missingId: {
      id = R.id.pb_file;
      ProgressBar pbFile = ViewBindings.findChildViewById(rootView, id);
      if (pbFile == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_pb_num;
      TextView tvPbNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPbNum == null) {
        break missingId;
      }

      return new TeachDownloadDialogBinding((FrameLayout) rootView, pbFile, tvExit, tvPbNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
