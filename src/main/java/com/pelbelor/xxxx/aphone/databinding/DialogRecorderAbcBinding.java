/*
 * Holds references to six views of the dialog_recorder_abc layout: four images, a LinearLayout and
 * a text view under a FrameLayout root. inflate creates the tree from the layout resource and
 * hands its root to bind. bind resolves the children in a fixed order and fails on the first one
 * not found. On success it returns a holder whose fields are all non-null, and getRoot gives back
 * the same root for placing in a dialog or container.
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

public final class DialogRecorderAbcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivMike;

  @NonNull
  public final ImageView ivTimeShort;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Typed as LinearLayout. If the view with this id is of another type, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, after checking every view.
   */
  private DialogRecorderAbcBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivMike, @NonNull ImageView ivTimeShort, @NonNull ImageView ivVolume,
      @NonNull LinearLayout llVolume, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivMike = ivMike;
    this.ivTimeShort = ivTimeShort;
    this.ivVolume = ivVolume;
    this.llVolume = llVolume;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderAbcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for LayoutParams but never attached here. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_recorder_abc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderAbcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_cancel, iv_mike, iv_time_short, iv_volume, ll_volume, tv_tips.
    // If both iv_volume and tv_tips are missing, only iv_volume is named, because the block exits
    // at the first null.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_mike;
      ImageView ivMike = ViewBindings.findChildViewById(rootView, id);
      if (ivMike == null) {
        break missingId;
      }

      id = R.id.iv_time_short;
      ImageView ivTimeShort = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeShort == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new DialogRecorderAbcBinding((FrameLayout) rootView, ivCancel, ivMike, ivTimeShort,
          ivVolume, llVolume, tvTips);
    }
    // The exception message carries the resource name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
