/*
 * Binds R.layout.ai_share_view, a RelativeLayout holding a QR image, a LinearLayout, two text
 * views and three nested share pages. bind finds each share page's root below this root, then
 * passes it to the matching page binding's bind. That bind checks the page's own children, so an
 * instance here reaches every view in all three pages through share1, share2 and share3. inflate
 * loads the layout and ends in bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AiShareViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Built by AiSharePage1Binding.bind on the share_1 child, so its fields point into that child's
   * subtree.
   */
  @NonNull
  public final AiSharePage1Binding share1;

  @NonNull
  public final AiSharePage2Binding share2;

  /**
   * Uses AiSharePage3ToshareBinding, not AiSharePage3Binding. The share_3 subtree must therefore
   * also contain siv_bg and v_bg.
   */
  @NonNull
  public final AiSharePage3ToshareBinding share3;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private AiShareViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llLayout, @NonNull AiSharePage1Binding share1,
      @NonNull AiSharePage2Binding share2, @NonNull AiSharePage3ToshareBinding share3,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llLayout = llLayout;
    this.share1 = share1;
    this.share2 = share2;
    this.share3 = share3;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.ai_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order iv_qrcode, ll_layout, share_1, share_2, share_3, tv_tips, tv_title.
    // Each nested bind runs right after its share view is found, before any later lookup.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.share_1;
      View share1 = ViewBindings.findChildViewById(rootView, id);
      if (share1 == null) {
        break missingId;
      }
      // If a child inside share_1 is absent, the nested bind throws its own NullPointerException
      // instead of breaking out of this block. The message then names the inner id, for example
      // iv_head, and tv_tips and tv_title are never checked.
      AiSharePage1Binding binding_share1 = AiSharePage1Binding.bind(share1);

      id = R.id.share_2;
      View share2 = ViewBindings.findChildViewById(rootView, id);
      if (share2 == null) {
        break missingId;
      }
      AiSharePage2Binding binding_share2 = AiSharePage2Binding.bind(share2);

      id = R.id.share_3;
      View share3 = ViewBindings.findChildViewById(rootView, id);
      if (share3 == null) {
        break missingId;
      }
      // Fails if share_3 lacks any of the five views the toshare binding requires, such as siv_bg.
      AiSharePage3ToshareBinding binding_share3 = AiSharePage3ToshareBinding.bind(share3);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of ai_share_view is not a RelativeLayout.
      return new AiShareViewBinding((RelativeLayout) rootView, ivQrcode, llLayout, binding_share1,
          binding_share2, binding_share3, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
