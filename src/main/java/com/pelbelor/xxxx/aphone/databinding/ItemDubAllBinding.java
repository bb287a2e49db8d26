/*
 * Keeps the root LinearLayout of item_dub_all and five of its child views, resolved by id. The
 * inflate overloads build the tree and pass it to bind. bind looks the views up one by one, throws
 * naming the first absent id, and otherwise returns an instance through the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Binding for layout item_dub_all. The TextView fields are com.pelbelor.xxxx.aphone.ui.normal.TextView,
 * not the platform class, so the views with these ids must be of that type.
 */
public final class ItemDubAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CustomRoundAngleImageView in the layout, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvTitle;

  private ItemDubAllBinding(@NonNull LinearLayout rootView, @NonNull CustomRoundAngleImageView ivCover,
      @NonNull TextView tvDegree, @NonNull TextView tvDuration, @NonNull TextView tvJoinNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDegree = tvDegree;
    this.tvDuration = tvDuration;
    this.tvJoinNum = tvJoinNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's own root.
    // The parent is used only for its layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.item_dub_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the id that was just tried; leaving the block this
    // way means a view was missing.
    missingId: {
      // Order matters only for the message: if both iv_cover and tv_title are absent, iv_cover is
      // the one reported.
      id = R.id.iv_cover;
      CustomRoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new ItemDubAllBinding((LinearLayout) rootView, ivCover, tvDegree, tvDuration, tvJoinNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
