/*
 * Binds the view_homework_no_class layout, exposing its RelativeLayout root, an ImageView, a
 * LottieAnimationView and three TextView fields found by id. inflate builds the tree and passes it
 * to bind. bind either returns an instance with every field set or throws, naming the first id it
 * could not find.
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

public final class ViewHomeworkNoClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvEmptyButton;

  @NonNull
  public final TextView tvEmptyStatus;

  @NonNull
  public final TextView tvEmptySummary;

  private ViewHomeworkNoClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvEmptyButton,
      @NonNull TextView tvEmptyStatus, @NonNull TextView tvEmptySummary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lottieAnimationView = lottieAnimationView;
    this.tvEmptyButton = tvEmptyButton;
    this.tvEmptyStatus = tvEmptyStatus;
    this.tvEmptySummary = tvEmptySummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeworkNoClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeworkNoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_homework_no_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeworkNoClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run icon, animation view, then the three text views. A missing tv_empty_status is
    // reported only when the four earlier lookups have succeeded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // A view found under this id that is not a LottieAnimationView throws ClassCastException at
      // this assignment, not the missing-view exception.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_empty_button;
      TextView tvEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_status;
      TextView tvEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatus == null) {
        break missingId;
      }

      id = R.id.tv_empty_summary;
      TextView tvEmptySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySummary == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout.
      return new ViewHomeworkNoClassBinding((RelativeLayout) rootView, ivIcon, lottieAnimationView,
          tvEmptyButton, tvEmptyStatus, tvEmptySummary);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
