/*
 * Binds R.layout.ai_share_top_layout, a LinearLayout with two images and two text views. inflate
 * loads the layout and calls bind. bind looks up each child beneath the root and builds an
 * instance only when all four exist; otherwise it throws, naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AiShareTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiImg;

  /**
   * A plain ImageView here, unlike the CircleImageView at the same id in the share-page bindings.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  private AiShareTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiImg,
      @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivAiImg = ivAiImg;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiShareTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches only below. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ai_share_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareTopLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    // Checks iv_ai_img, iv_head, tv_name, tv_right in that order. For example, with only tv_name
    // and tv_right absent, the exception names tv_name.
    missingId: {
      id = R.id.iv_ai_img;
      ImageView ivAiImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAiImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The result is cast to TextView on assignment, so a view of another class at tv_name throws
      // ClassCastException rather than counting as missing.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AiShareTopLayoutBinding((LinearLayout) rootView, ivAiImg, ivHead, tvName,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
