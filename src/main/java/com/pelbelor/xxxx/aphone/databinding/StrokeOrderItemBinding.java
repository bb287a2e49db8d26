/*
 * Wraps one inflated stroke_order_item layout and exposes its RelativeLayout root, seven child
 * views and rlItem as final fields, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind finds each required child by id, throws a
 * NullPointerException naming the first absent id, and only then calls the private constructor. A
 * returned binding therefore has every field non-null, and it holds each view for as long as the
 * binding is kept.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class StrokeOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by searching its
   * children.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBottom;

  private StrokeOrderItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivBottom, @NonNull ImageView ivRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull LottieAnimationView lottieView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivBottom = ivBottom;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.lottieView = lottieView;
    this.rlItem = rlItem;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and false means it is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens in the
    // next step, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.stroke_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // This cast runs before tv_bottom is checked, so a root that is not a RelativeLayout throws
      // ClassCastException even if tv_bottom is also absent.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new StrokeOrderItemBinding((RelativeLayout) rootView, flRight, ivBottom, ivRight,
          llBottom, llTop, lottieView, rlItem, tvBottom);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // tv_bottom gives a message ending in id/tv_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
