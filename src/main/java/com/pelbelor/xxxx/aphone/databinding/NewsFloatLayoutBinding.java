/*
 * Exposes a RelativeLayout-rooted layout through three required fields: two ImageViews and one
 * TextView. Both inflate overloads create the tree from the layout resource and pass it to bind.
 * bind resolves each id below the root, casts the root to RelativeLayout and builds the binding.
 * The first id not found aborts the whole bind with a NullPointerException carrying its resource
 * name.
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

/**
 * A view binding for the {@code news_float_layout.xml} layout.
 */
public final class NewsFloatLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a container, because the fields below are its
   * descendants.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivRedMessage;

  @NonNull public final ImageView ivShieldImg;

  @NonNull public final TextView tvTips;

  private NewsFloatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedMessage, @NonNull ImageView ivShieldImg, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivRedMessage = ivRedMessage;
    this.ivShieldImg = ivShieldImg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFloatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    // The order here is iv_red_message, iv_shield_img, tv_tips. If only tv_tips is absent, the
    // first two lookups succeed, but the break still discards their results.
    missingId: {
      id = R.id.iv_red_message;
      ImageView ivRedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedMessage == null) {
        break missingId;
      }

      id = R.id.iv_shield_img;
      ImageView ivShieldImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShieldImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new NewsFloatLayoutBinding((RelativeLayout) rootView, ivRedMessage, ivShieldImg,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so parent must be non-null in that
    // case; when it is false, the caller adds getRoot() itself.
    View root = inflater.inflate(R.layout.news_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
