/*
 * Binds the views of the classmate_week_item layout to typed fields so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which finds all
 * eight children by id and only then calls the private constructor. The resulting object holds
 * fixed references to the root FrameLayout and its children, and getRoot hands back that root for
 * use as the item view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class ClassmateWeekItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLottieGold;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final LottieAnimationView lottieGold;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, which has already checked every child; this is what
   * lets each public field be marked non-null.
   */
  private ClassmateWeekItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLottieGold,
      @NonNull ImageView ivDouble, @NonNull ImageView ivGold, @NonNull LinearLayout llWeek,
      @NonNull LottieAnimationView lottieGold, @NonNull TextView tvCoin, @NonNull TextView tvDay,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.flLottieGold = flLottieGold;
    this.ivDouble = ivDouble;
    this.ivGold = ivGold;
    this.llWeek = llWeek;
    this.lottieGold = lottieGold;
    this.tvCoin = tvCoin;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassmateWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassmateWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout root and
    // not the parent; the parent is used only to build matching layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.classmate_week_item, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassmateWeekItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Checks run in declaration order, so only the first absent id is reported: if both iv_double
    // and tv_week are missing, id still holds iv_double when the block is left.
    missingId: {
      id = R.id.fl_lottie_gold;
      FrameLayout flLottieGold = ViewBindings.findChildViewById(rootView, id);
      if (flLottieGold == null) {
        break missingId;
      }

      id = R.id.iv_double;
      ImageView ivDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.lottie_gold;
      LottieAnimationView lottieGold = ViewBindings.findChildViewById(rootView, id);
      if (lottieGold == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, even
      // when every child was found.
      return new ClassmateWeekItemBinding((FrameLayout) rootView, flLottieGold, ivDouble, ivGold,
          llWeek, lottieGold, tvCoin, tvDay, tvWeek);
    }
    // Turns the numeric id left in id into its readable package:type/entry resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
