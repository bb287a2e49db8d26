/*
 * Binds the views of the activity_ai_search_ques layout, whose root is a LinearLayout, to typed
 * final fields so callers avoid repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and either returns a fully filled
 * binding or throws, naming the first id it could not find. The private constructor is reached
 * only through bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public final class ActivityAiSearchQuesBinding implements ViewBinding {
  /**
   * This is the same object as llCropImage, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCropClose;

  @NonNull
  public final ImageView ivCropConfirm;

  @NonNull
  public final CropImageView ivCropView;

  @NonNull
  public final LinearLayout llCropImage;

  @NonNull
  public final AppCompatTextView tvCropHint;

  private ActivityAiSearchQuesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCropClose, @NonNull ImageView ivCropConfirm,
      @NonNull CropImageView ivCropView, @NonNull LinearLayout llCropImage,
      @NonNull AppCompatTextView tvCropHint) {
    this.rootView = rootView;
    this.ivCropClose = ivCropClose;
    this.ivCropConfirm = ivCropConfirm;
    this.ivCropView = ivCropView;
    this.llCropImage = llCropImage;
    this.tvCropHint = tvCropHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSearchQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
   * view is then added by hand. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAiSearchQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_search_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSearchQuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each one stores its id before searching, so after a break
    // id holds the first missing view. For example, if iv_crop_confirm is absent, the message ends
    // with its full resource name in package:id/iv_crop_confirm form.
    missingId: {
      id = R.id.iv_crop_close;
      ImageView ivCropClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCropClose == null) {
        break missingId;
      }

      id = R.id.iv_crop_confirm;
      ImageView ivCropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivCropConfirm == null) {
        break missingId;
      }

      id = R.id.iv_crop_view;
      CropImageView ivCropView = ViewBindings.findChildViewById(rootView, id);
      if (ivCropView == null) {
        break missingId;
      }

      // The root itself serves as llCropImage, so no lookup is done here. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout llCropImage = (LinearLayout) rootView;

      id = R.id.tv_crop_hint;
      AppCompatTextView tvCropHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCropHint == null) {
        break missingId;
      }

      return new ActivityAiSearchQuesBinding((LinearLayout) rootView, ivCropClose, ivCropConfirm,
          ivCropView, llCropImage, tvCropHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
