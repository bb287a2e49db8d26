/*
 * Binds the dialog_book_download layout, exposing a close ImageView, a ProgressBar and four
 * TextViews on a LinearLayout root. The inflate overloads hand the new tree to bind. bind checks
 * six ids in a fixed order and builds the binding only when all of them resolve. Otherwise it
 * throws a NullPointerException naming the first one it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogBookDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvBookText;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so an instance can only come from bind, which has already rejected
   * any null child.
   */
  private DialogBookDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar pb, @NonNull TextView tvBookText, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pb = pb;
    this.tvBookText = tvBookText;
    this.tvDownload = tvDownload;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value on the inflated root. Setting
    // attachToRoot to true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.dialog_book_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_close, pb and tv_book_text are found but tv_download is absent. The break happens
    // with id equal to R.id.tv_download, and the message names tv_download even if
    // tv_download_info and tv_title are missing too. Only the first gap in this order is ever
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_book_text;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_info;
      TextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is of another type.
      return new DialogBookDownloadBinding((LinearLayout) rootView, ivClose, pb, tvBookText,
          tvDownload, tvDownloadInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
