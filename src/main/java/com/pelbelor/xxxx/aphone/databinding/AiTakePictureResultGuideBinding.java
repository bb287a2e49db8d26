/*
 * Binds the ai_take_picture_result_guide layout: a RelativeLayout root with four plain Views and
 * two ImageViews, all required. inflate builds the tree and passes it to bind. bind looks up each
 * child by id and fails on the first one it cannot find, so a constructed instance never holds a
 * null field. There is no mutable state, because every field is final and set once in the
 * constructor.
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
 * 拍照结果教程
 */
public final class AiTakePictureResultGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivSs;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final View top;

  @NonNull
  public final ImageView vArea;

  private AiTakePictureResultGuideBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivSs, @NonNull View left, @NonNull View right, @NonNull View top,
      @NonNull ImageView vArea) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivSs = ivSs;
    this.left = left;
    this.right = right;
    this.top = top;
    this.vArea = vArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTakePictureResultGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTakePictureResultGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make fitting layout params. Attaching is left
    // to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_take_picture_result_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTakePictureResultGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and jumps to the throw below, with
    // id holding the first missing id.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_ss;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment, and a
      // view of another type under iv_ss fails here with a ClassCastException.
      ImageView ivSs = ViewBindings.findChildViewById(rootView, id);
      if (ivSs == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.v_area;
      ImageView vArea = ViewBindings.findChildViewById(rootView, id);
      if (vArea == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws a ClassCastException after
      // all six lookups have passed.
      return new AiTakePictureResultGuideBinding((RelativeLayout) rootView, bottom, ivSs, left,
          right, top, vArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource's full name rather than the raw integer id, so a missing view
    // reads like package:id/left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
