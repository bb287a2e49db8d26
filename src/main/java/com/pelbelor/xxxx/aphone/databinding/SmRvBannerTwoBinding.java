/*
 * Holds the two image views of the sm_rv_banner_two layout beside its LinearLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up iv_ad1 and then
 * iv_ad2, and either wraps both or throws naming whichever of the two was missing first.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SmRvBannerTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd1;

  @NonNull
  public final ImageView ivAd2;

  private SmRvBannerTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd1,
      @NonNull ImageView ivAd2) {
    this.rootView = rootView;
    this.ivAd1 = ivAd1;
    this.ivAd2 = ivAd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmRvBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmRvBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.sm_rv_banner_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmRvBannerTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_ad1;
      ImageView ivAd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd1 == null) {
        break missingId;
      }

      // Only reached if iv_ad1 was found; if both are missing, the error names iv_ad1.
      id = R.id.iv_ad2;
      ImageView ivAd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SmRvBannerTwoBinding((LinearLayout) rootView, ivAd1, ivAd2);
    }
    // Example: a layout with iv_ad1 but no iv_ad2 leaves id as R.id.iv_ad2, so the message ends in
    // id/iv_ad2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
