/*
 * Binds R.layout.schoolmate_circle_lottie_layout, a RelativeLayout root holding an ImageView, a
 * LottieAnimationView and a TextView, into final fields. The inflate overloads and bind form one
 * path: inflate builds the views and optionally attaches them. bind then resolves iv_gold_close,
 * lottie_gold and tv_gold_count in that order and returns a binding only when all three exist.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.schoolmate_circle_lottie_layout. LottieAnimationView here is the
 * com.airbnb.lottie class, so the layout must declare that class for bind to succeed.
 */
public final class SchoolmateCircleLottieLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoldClose;

  @NonNull
  public final LottieAnimationView lottieGold;

  @NonNull
  public final TextView tvGoldCount;

  /**
   * Only bind calls this, after each view has been found, so the fields are never null once an
   * instance exists.
   */
  private SchoolmateCircleLottieLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoldClose, @NonNull LottieAnimationView lottieGold,
      @NonNull TextView tvGoldCount) {
    this.rootView = rootView;
    this.ivGoldClose = ivGoldClose;
    this.lottieGold = lottieGold;
    this.tvGoldCount = tvGoldCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolmateCircleLottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolmateCircleLottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schoolmate_circle_lottie_layout, parent, false);
    // addView is called on parent directly, so passing attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolmateCircleLottieLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup searches beneath the root, so the root's own id cannot satisfy any of these
      // checks.
      id = R.id.iv_gold_close;
      ImageView ivGoldClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldClose == null) {
        break missingId;
      }

      id = R.id.lottie_gold;
      LottieAnimationView lottieGold = ViewBindings.findChildViewById(rootView, id);
      if (lottieGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a different root type throws
      // ClassCastException rather than the missing-id error.
      return new SchoolmateCircleLottieLayoutBinding((RelativeLayout) rootView, ivGoldClose,
          lottieGold, tvGoldCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
