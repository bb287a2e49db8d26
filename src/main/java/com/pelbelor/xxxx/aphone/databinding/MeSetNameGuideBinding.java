/*
 * View binding for the set-name guide layout. inflate builds R.layout.me_set_name_guide and hands
 * the tree to bind, which looks up seven required child views by id and wraps them with the
 * RelativeLayout root. If any of them is absent, bind throws instead of returning a partly filled
 * binding.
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

public final class MeSetNameGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivHint;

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

  private MeSetNameGuideBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivHint, @NonNull ImageView ivSs, @NonNull View left, @NonNull View right,
      @NonNull View top, @NonNull ImageView vArea) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivHint = ivHint;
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
  public static MeSetNameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeSetNameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters, then adds the
    // view itself. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.me_set_name_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeSetNameGuideBinding bind(@NonNull View rootView) {
    // Leaves the block below with the id of the first required view that is missing.
    int id;
    // Lookups run in the order bottom, iv_hint, iv_ss, left, right, top, v_area. If both iv_hint
    // and top are absent, checking stops at iv_hint, and that is the id reported.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      // The typed local performs the cast, so a view with this id that is not an ImageView fails
      // with ClassCastException here rather than being reported as missing.
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_ss;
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MeSetNameGuideBinding((RelativeLayout) rootView, bottom, ivHint, ivSs, left,
          right, top, vArea);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_hint yields a message
    // ending in the package name followed by :id/iv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
