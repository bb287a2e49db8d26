/*
 * Binds the dialog_download_progress layout, whose RelativeLayout root holds a RoundProgressBar
 * and a tip label. inflate builds the tree without letting the inflater attach it, adds it to
 * parent when asked, then hands it to bind. bind either finds both views or throws naming the
 * first one that is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundProgressBar rpbDownload;

  @NonNull
  public final TextView tvDownloadTip;

  private DialogDownloadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundProgressBar rpbDownload, @NonNull TextView tvDownloadTip) {
    this.rootView = rootView;
    this.rpbDownload = rpbDownload;
    this.tvDownloadTip = tvDownloadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the layout root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name a missing one.
    int id;
    missingId: {
      // If rpb_download is missing, tv_download_tip is never looked up, so the message names only
      // the first absent id.
      id = R.id.rpb_download;
      RoundProgressBar rpbDownload = ViewBindings.findChildViewById(rootView, id);
      if (rpbDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_tip;
      TextView tvDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogDownloadProgressBinding((RelativeLayout) rootView, rpbDownload,
          tvDownloadTip);
    }
    // Reached only through a break. getResourceName turns id into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
