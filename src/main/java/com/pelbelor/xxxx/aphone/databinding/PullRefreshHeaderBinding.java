/*
 * Binds the pull_refresh_header layout: a LinearLayout root with a LottieAnimationView and a
 * platform TextView. inflate creates the tree, and bind resolves both ids once, throwing on the
 * first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class PullRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Lottie's view class, so the layout must declare refresh_lottie with that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView refreshLottie;

  @NonNull
  public final TextView refreshTv;

  private PullRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView refreshLottie, @NonNull TextView refreshTv) {
    this.rootView = rootView;
    this.refreshLottie = refreshLottie;
    this.refreshTv = refreshTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pull_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    // refresh_lottie is looked up first and is named when both views are absent.
    missingId: {
      id = R.id.refresh_lottie;
      LottieAnimationView refreshLottie = ViewBindings.findChildViewById(rootView, id);
      if (refreshLottie == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PullRefreshHeaderBinding((LinearLayout) rootView, refreshLottie, refreshTv);
    }
    // getResourceName gives the id's package:type/name form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
