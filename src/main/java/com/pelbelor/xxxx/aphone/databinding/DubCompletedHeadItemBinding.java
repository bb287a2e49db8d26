/*
 * Wraps the inflated dub_completed_head_item layout, a FrameLayout root with a Lottie animation
 * view and four text views, exposing each child as a final field. Construction runs through
 * inflate and then bind, which checks each child by id before building the object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The constructor is private and bind calls it only after all five lookups return non-null, so
 * every public field here is non-null for the life of the object.
 */
public final class DubCompletedHeadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDubScorePercent;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvIntegrity;

  private DubCompletedHeadItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView tvAccuracy,
      @NonNull TextView tvDubScorePercent, @NonNull TextView tvFluency,
      @NonNull TextView tvIntegrity) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvAccuracy = tvAccuracy;
    this.tvDubScorePercent = tvDubScorePercent;
    this.tvFluency = tvFluency;
    this.tvIntegrity = tvIntegrity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build LayoutParams from, so any layout_
   * attributes on the layout's root are dropped.
   */
  @NonNull
  public static DubCompletedHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubCompletedHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dub_completed_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubCompletedHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is animation_view, tv_Accuracy, tv_dub_score_percent, tv_fluency,
    // tv_integrity; if two are missing, only the earlier one is reported because the first break
    // ends the search.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_Accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_dub_score_percent;
      TextView tvDubScorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDubScorePercent == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_integrity;
      TextView tvIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's FrameLayout root; any other
      // root type throws ClassCastException here.
      return new DubCompletedHeadItemBinding((FrameLayout) rootView, animationView, tvAccuracy,
          tvDubScorePercent, tvFluency, tvIntegrity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
