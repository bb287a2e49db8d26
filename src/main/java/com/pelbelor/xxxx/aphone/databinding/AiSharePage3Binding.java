/*
 * Binds R.layout.ai_share_page_3, a RelativeLayout with a CircleImageView, a main image and a
 * share-content TextView. inflate loads the layout and defers to bind, which requires all three
 * children before it returns an instance. Unlike the page-one and page-two bindings, the main
 * image is a plain ImageView here.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiSharePage3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Declared as ImageView, so the lookup accepts any ImageView at iv_main_img, including a
   * CircleImageView.
   */
  @NonNull
  public final ImageView ivMainImg;

  @NonNull
  public final TextView tvShareContent;

  private AiSharePage3Binding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivMainImg, @NonNull TextView tvShareContent) {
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
  public static AiSharePage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSharePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take the parent's layout params.
    // Attaching is done afterwards only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ai_share_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSharePage3Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // Order is iv_head, iv_main_img, tv_share_content. The id left in the variable when the block
    // exits is the one named in the NullPointerException.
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

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new AiSharePage3Binding((RelativeLayout) rootView, ivHead, ivMainImg, tvShareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
