/*
 * Binds the tab_live_more_item layout to final fields: a RelativeLayout root holding nine required
 * child views. An instance comes from inflate, which inflates the layout, optionally adds it to a
 * parent and then calls bind, or from calling bind on a view already inflated from that layout.
 * bind looks up every child before it builds the object, so a returned instance always has every
 * field set. A missing child raises NullPointerException naming the first id not found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabLiveMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivLiveItemStatus;

  @NonNull
  public final ImageView ivLiveVip;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final FrameLayout rlLive;

  @NonNull
  public final TextView tvBtnStatus;

  @NonNull
  public final TextView tvLiveItemStatus;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private TabLiveMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLive,
      @NonNull ImageView ivLiveItemStatus, @NonNull ImageView ivLiveVip,
      @NonNull LinearLayout llLiveStatus, @NonNull FrameLayout rlLive, @NonNull TextView tvBtnStatus,
      @NonNull TextView tvLiveItemStatus, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.ivLiveItemStatus = ivLiveItemStatus;
    this.ivLiveVip = ivLiveVip;
    this.llLiveStatus = llLiveStatus;
    this.rlLive = rlLive;
    this.tvBtnStatus = tvBtnStatus;
    this.tvLiveItemStatus = tvLiveItemStatus;
    this.tvLiveTitle = tvLiveTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLiveMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere, and layout params from a parent are not
    // applied to it, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLiveMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies the root's layout
    // params; addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tab_live_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLiveMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_live is found but iv_live_item_status is not, id still holds
    // R.id.iv_live_item_status at the break, and the message shows that entry in
    // package:id/iv_live_item_status form.
    missingId: {
      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_live_item_status;
      ImageView ivLiveItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_vip;
      ImageView ivLiveVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveVip == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.rl_live;
      FrameLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.tv_btn_status;
      TextView tvBtnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_item_status;
      TextView tvLiveItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // from another layout.
      return new TabLiveMoreItemBinding((RelativeLayout) rootView, ivLive, ivLiveItemStatus,
          ivLiveVip, llLiveStatus, rlLive, tvBtnStatus, tvLiveItemStatus, tvLiveTitle, tvViewNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
