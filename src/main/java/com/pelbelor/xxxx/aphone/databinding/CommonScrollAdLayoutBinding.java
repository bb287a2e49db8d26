/*
 * Wraps the views of common_scroll_ad_layout in one object, so callers reach the ad frame, the
 * touch-aware container, the points row and the pager as typed fields instead of repeated lookups.
 * Both inflate overloads lead into bind, which finds each child by id and builds the instance
 * through the private constructor only once all of them exist. The root RelativeLayout is also
 * stored as rlAd, so rlAd and getRoot() return the same view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;

public final class CommonScrollAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TouchOutsideLinearView linearWithViewPage;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final ScaleViewPager vpAd;

  private CommonScrollAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAd,
      @NonNull TouchOutsideLinearView linearWithViewPage, @NonNull LinearLayout llPoints,
      @NonNull RelativeLayout rlAd, @NonNull ScaleViewPager vpAd) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.linearWithViewPage = linearWithViewPage;
    this.llPoints = llPoints;
    this.rlAd = rlAd;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonScrollAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params taken from a container, and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonScrollAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the method returns
    // the layout's own root, not the parent; the parent still supplies layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_scroll_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonScrollAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.linearWithViewPage;
      TouchOutsideLinearView linearWithViewPage = ViewBindings.findChildViewById(rootView, id);
      if (linearWithViewPage == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      // This cast runs before the vp_ad check, so a root that is not a RelativeLayout throws
      // ClassCastException even when vp_ad is also missing.
      RelativeLayout rlAd = (RelativeLayout) rootView;

      id = R.id.vp_ad;
      ScaleViewPager vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      return new CommonScrollAdLayoutBinding((RelativeLayout) rootView, flAd, linearWithViewPage,
          llPoints, rlAd, vpAd);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
