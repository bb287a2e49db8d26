/*
 * Gives typed access to the views of the math_rapid_calculate_guide_view layout, a RelativeLayout
 * root with six required children. Either inflate overload builds the view tree and hands it to
 * bind, which finds each child by id, stops at the first one that is absent, and otherwise passes
 * them all to the private constructor. bind can also be called on a tree inflated elsewhere. An
 * instance exists only after every lookup succeeds, so no public field is ever null while it
 * lives.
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

public final class MathRapidCalculateGuideViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to RelativeLayout without a check, so
   * binding a tree whose root is another type throws ClassCastException.
   */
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
  public final View top;

  @NonNull
  public final ImageView vArea;

  private MathRapidCalculateGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottom, @NonNull ImageView ivHint, @NonNull ImageView ivSs,
      @NonNull View left, @NonNull View top, @NonNull ImageView vArea) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivHint = ivHint;
    this.ivSs = ivSs;
    this.left = left;
    this.top = top;
    this.vArea = vArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathRapidCalculateGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToParent false, so a non-null parent only supplies layout
   * parameters; the view is then added by hand. A true flag with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static MathRapidCalculateGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.math_rapid_calculate_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathRapidCalculateGuideViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_hint;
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

      return new MathRapidCalculateGuideViewBinding((RelativeLayout) rootView, bottom, ivHint,
          ivSs, left, top, vArea);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form, so
    // the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
