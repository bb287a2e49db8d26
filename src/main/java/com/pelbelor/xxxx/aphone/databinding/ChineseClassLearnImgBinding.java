/*
 * Wraps the chinese_class_learn_img layout, whose root is itself an ImageView, so the binding has
 * no child lookups. inflate produces that view, and bind checks it for null and casts it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class ChineseClassLearnImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPic;

  private ChineseClassLearnImgBinding(@NonNull ImageView rootView, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseClassLearnImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseClassLearnImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chinese_class_learn_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseClassLearnImgBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, null is the only input rejected before the cast; a
    // root that is not an ImageView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPic is the root view, not a child, so ivPic and getRoot() are the same ImageView.
    ImageView ivPic = (ImageView) rootView;

    return new ChineseClassLearnImgBinding((ImageView) rootView, ivPic);
  }
}
