/*
 * Gives typed, final access to the views of the activity_lw_parent_during_layout layout, so
 * callers need no lookups of their own. Either inflate overload inflates that layout, attaches it
 * to a parent only on request, and hands the root to bind. bind looks up seven required
 * descendants in a fixed order, throws naming the first one that is absent, and otherwise builds
 * an instance whose getRoot returns the root as a RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityLwParentDuringLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationCountdown;

  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityLwParentDuringLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationCountdown, @NonNull View mask,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull TextView tvBack,
      @NonNull TextView tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationCountdown = animationCountdown;
    this.mask = mask;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLwParentDuringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLwParentDuringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params still apply but inflate
    // returns the layout root rather than the parent; the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_lw_parent_during_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLwParentDuringLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.animation_countdown;
      // The found view is assigned to LottieAnimationView without a check of its own, so a view of
      // another class under this id fails with a ClassCastException instead of the missing-view
      // error.
      LottieAnimationView animationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (animationCountdown == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityLwParentDuringLayoutBinding((RelativeLayout) rootView, animationCountdown,
          mask, rlTitle, rvList, tvBack, tvPlay, tvTitle);
    }
    // Reached only through a break; for example, if rv_list is absent, getResourceName yields a
    // name ending in id/rv_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
