/*
 * Binds the views of the activity_ai_take_picture_example layout, whose root is a FrameLayout, to
 * public final fields of their declared types. inflate creates the tree from the layout and, if
 * asked, adds it to a parent, then always hands the root to bind. bind requires every listed child
 * to exist and stops at the first one missing, turning its id into a readable name for the
 * exception. A binding is therefore either complete or never created.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityAiTakePictureExampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as ImageView even though its name starts with tv, so only ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvPhotoHint;

  private ActivityAiTakePictureExampleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivExample, @NonNull ImageView ivLight,
      @NonNull ImageView ivTakePicture, @NonNull LinearLayout llBottom, @NonNull ImageView tvBack,
      @NonNull TextView tvPhotoHint) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivExample = ivExample;
    this.ivLight = ivLight;
    this.ivTakePicture = ivTakePicture;
    this.llBottom = llBottom;
    this.tvBack = tvBack;
    this.tvPhotoHint = tvPhotoHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTakePictureExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the parent, if any, only supplies layout params, and the
   * view is added afterwards by addView. With attachToParent true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAiTakePictureExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_take_picture_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTakePictureExampleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in this order, and id is set before each search, so a break leaves id
    // naming the first view not found. For example, if only iv_light is absent, iv_album and
    // iv_example succeed and the message names iv_light.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException at this assignment rather than yielding null.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_photo_hint;
      TextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ActivityAiTakePictureExampleBinding((FrameLayout) rootView, ivAlbum, ivExample,
          ivLight, ivTakePicture, llBottom, tvBack, tvPhotoHint);
    }
    // This is reached only by a break. getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
