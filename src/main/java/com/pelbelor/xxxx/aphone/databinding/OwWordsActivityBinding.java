/*
 * Keeps direct references to five child views of the ow_words_activity layout, whose root is a
 * LinearLayout, so callers need not look them up again. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and builds an instance only when all five
 * are found. The first view it cannot find stops the lookup with a NullPointerException naming
 * that view's resource. All fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.horizontalrefresh.HorizontalRefreshLayout;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwWordsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomOrangePoints;

  @NonNull
  public final HorizontalRefreshLayout refresh;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OwWordsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llBottomOrangePoints, @NonNull HorizontalRefreshLayout refresh,
      @NonNull TextView tvBack, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.llBottomOrangePoints = llBottomOrangePoints;
    this.refresh = refresh;
    this.tvBack = tvBack;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwWordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without a parent's layout params and left
    // detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwWordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and inflate
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ow_words_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwWordsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported, for example iv_setting before ll_bottom_orange_points.
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_orange_points;
      LinearLayout llBottomOrangePoints = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOrangePoints == null) {
        break missingId;
      }

      id = R.id.refresh;
      HorizontalRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a view of another class that still holds all five
      // ids fails here with a ClassCastException.
      return new OwWordsActivityBinding((LinearLayout) rootView, ivSetting, llBottomOrangePoints,
          refresh, tvBack, vpPager);
    }
    // id still holds the failed lookup's id, because each check breaks right after assigning it;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
