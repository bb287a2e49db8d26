/*
 * Wraps the dialog_eye_protect_tips layout in a typed holder whose public fields point at its exit
 * image, a points row, two text views and a ScaleViewPager. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up each required child by ID, stops at the first one that
 * is absent, and builds the holder only when all five are found. The root must be a FrameLayout,
 * and getRoot returns it unchanged.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;

public final class DialogEyeProtectTipsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the given view to FrameLayout before storing it here,
   * and getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final ScaleViewPager vpExtraHeader;

  private DialogEyeProtectTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExit,
      @NonNull LinearLayout llPoints, @NonNull TextView tvTime, @NonNull TextView tvTitleTip,
      @NonNull ScaleViewPager vpExtraHeader) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.llPoints = llPoints;
    this.tvTime = tvTime;
    this.tvTitleTip = tvTitleTip;
    this.vpExtraHeader = vpExtraHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeProtectTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to generate LayoutParams from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeProtectTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build LayoutParams from the XML without attaching;
    // the branch below attaches at most once.
    View root = inflater.inflate(R.layout.dialog_eye_protect_tips, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeProtectTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent the error names the
      // earliest, e.g. iv_exit before tv_time.
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.vp_extra_header;
      ScaleViewPager vpExtraHeader = ViewBindings.findChildViewById(rootView, id);
      if (vpExtraHeader == null) {
        break missingId;
      }

      // A rootView that is not a FrameLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new DialogEyeProtectTipsBinding((FrameLayout) rootView, ivExit, llPoints, tvTime,
          tvTitleTip, vpExtraHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
