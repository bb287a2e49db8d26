/*
 * Binds item_quiz_result_recommend: a LinearLayout root with a lock ImageView, a SimpleDraweeView
 * image and an ABCTimeTextView name. inflate builds the tree and passes it to bind, which looks up
 * iv_lock, sdv_img and tv_name in that order. bind returns an instance holding all three, or
 * throws a NullPointerException with the resource name of the first one it did not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemQuizResultRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final ABCTimeTextView tvName;

  private ItemQuizResultRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull SimpleDraweeView sdvImg, @NonNull ABCTimeTextView tvName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.sdvImg = sdvImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizResultRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attaching, if requested, is done afterwards
   * by addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemQuizResultRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_result_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizResultRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup so the failure path can name it; if only sdv_img is missing,
    // iv_lock is found first, the second lookup breaks, and the message names sdv_img.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.sdv_img;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ABCTimeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemQuizResultRecommendBinding((LinearLayout) rootView, ivLock, sdvImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
