/*
 * Binds R.layout.ai_share_page_1, a RelativeLayout holding two CircleImageViews and a text view
 * for share content. Both inflate overloads load the layout and end in bind. bind looks up each
 * child below the root and returns an instance only when all three are present. It can also be
 * called directly on a view inflated elsewhere, as AiShareViewBinding does.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiSharePage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivMainImg;

  @NonNull
  public final TextView tvShareContent;

  private AiSharePage1Binding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull CircleImageView ivMainImg, @NonNull TextView tvShareContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMainImg = ivMainImg;
    this.tvShareContent = tvShareContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSharePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSharePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView then attaches it, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_share_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSharePage1Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order iv_head, iv_main_img, tv_share_content. For example, if iv_head and
    // tv_share_content were both absent, only iv_head would be named in the exception.
    missingId: {
      id = R.id.iv_head;
      // The result is cast to the declared type on assignment. A view with this id that is not a
      // CircleImageView therefore throws ClassCastException instead of being treated as missing.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_main_img;
      CircleImageView ivMainImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImg == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      return new AiSharePage1Binding((RelativeLayout) rootView, ivHead, ivMainImg, tvShareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
