/*
 * Binds the dialog_download_wys_book layout, a LinearLayout root holding a platform ProgressBar
 * and two android.widget.TextView labels. Callers get an instance only from inflate or bind. bind
 * looks the three views up in field order and throws with the resource name of the first one it
 * cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogDownloadWysBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadWysBookBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressDownload, @NonNull TextView tvPause, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressDownload = progressDownload;
    this.tvPause = tvPause;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadWysBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadWysBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when asked; parent only supplies layout parameters.
    // Attaching happens below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_download_wys_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadWysBookBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name a missing one.
    int id;
    missingId: {
      // If progress_download is found but tv_pause is not, id is left at R.id.tv_pause, and
      // tv_title is never looked up.
      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast needs the layout root to be a
      // LinearLayout, or ClassCastException is thrown here.
      return new DialogDownloadWysBookBinding((LinearLayout) rootView, progressDownload, tvPause,
          tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
