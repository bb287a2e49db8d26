/*
 * Binds the apk_download_activity layout: a RelativeLayout root holding a LinearLayout, a
 * NestedScrollView and five platform TextViews, all required. There are two ways in. inflate
 * creates the tree and then calls bind, or bind is called on an existing tree. bind resolves the
 * seven children in a fixed order and builds the instance only when every one is found. The first
 * missing id ends the lookup and is reported in a NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * 下载更新
 */
public final class ApkDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as the androidx NestedScrollView, so the view under ns_content must be that class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionSize;

  private ApkDownloadActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nsContent,
      @NonNull TextView tvExit, @NonNull TextView tvTitleLabel, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionSize) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.nsContent = nsContent;
    this.tvExit = tvExit;
    this.tvTitleLabel = tvTitleLabel;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.tvVersionSize = tvVersionSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets default layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.apk_download_activity, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so a null parent with attachToParent true fails here before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkDownloadActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view and breaks out on null. Later views are never searched
    // once one is missing.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ns_content;
      // A match of the wrong class under ns_content fails here with a ClassCastException rather
      // than being reported as missing.
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_size;
      TextView tvVersionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root is cast to RelativeLayout,
      // matching what getRoot returns.
      return new ApkDownloadActivityBinding((RelativeLayout) rootView, llContent, nsContent,
          tvExit, tvTitleLabel, tvUpdate, tvVersion, tvVersionSize);
    }
    // For example, if tv_update and tv_version are both absent, id stops at tv_update, and the
    // message gives its full name in the package:id/tv_update form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
