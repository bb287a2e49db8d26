/*
 * Gives callers the ai_take_picture_guide layout's root RelativeLayout and its two required
 * ImageViews as final fields. Either inflate the layout, which passes the new tree to bind, or
 * call bind on a tree that is already inflated. Since bind must find both views before the private
 * constructor runs, every instance holds non-null views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * 拍照教程
 */
public final class AiTakePictureGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivSongshu;

  private AiTakePictureGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivButton,
      @NonNull ImageView ivSongshu) {
    this.rootView = rootView;
    this.ivButton = ivButton;
    this.ivSongshu = ivSongshu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTakePictureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTakePictureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the root gets layout params made for parent but is
    // not added yet. Adding happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ai_take_picture_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTakePictureGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, id still names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_button;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_songshu;
      ImageView ivSongshu = ViewBindings.findChildViewById(rootView, id);
      if (ivSongshu == null) {
        break missingId;
      }

      return new AiTakePictureGuideBinding((RelativeLayout) rootView, ivButton, ivSongshu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order written, so if both views are missing only iv_button is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
