/*
 * Binds R.layout.ai_share_page_3_toshare. It holds the same head image, main image and share text
 * as the page-three binding, plus a ScaleImageView and a plain View, all five required. inflate
 * loads the layout and passes it to bind. AiShareViewBinding also calls bind on its share_3 child,
 * so that child must meet the same five-view check.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiSharePage3ToshareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * A plain ImageView, so any ImageView subclass with the iv_main_img id passes the lookup.
   */
  @NonNull
  public final ImageView ivMainImg;

  /**
   * Typed as the app's ScaleImageView. A view with this id of any other class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ScaleImageView sivBg;

  @NonNull
  public final TextView tvShareContent;

  /**
   * Typed as bare View, so any widget carrying the v_bg id meets the requirement.
   */
  @NonNull
  public final View vBg;

  private AiSharePage3ToshareBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivMainImg,
      @NonNull ScaleImageView sivBg, @NonNull TextView tvShareContent, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMainImg = ivMainImg;
    this.sivBg = sivBg;
    this.tvShareContent = tvShareContent;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSharePage3ToshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSharePage3ToshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation without attaching the root.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ai_share_page_3_toshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSharePage3ToshareBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // The five lookups run in the order iv_head, iv_main_img, siv_bg, tv_share_content, v_bg. Only
    // the first one absent is reported, because the break leaves id set to it.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_main_img;
      ImageView ivMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImg == null) {
        break missingId;
      }

      id = R.id.siv_bg;
      ScaleImageView sivBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBg == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of this layout is not a RelativeLayout.
      return new AiSharePage3ToshareBinding((RelativeLayout) rootView, ivHead, ivMainImg, sivBg,
          tvShareContent, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
