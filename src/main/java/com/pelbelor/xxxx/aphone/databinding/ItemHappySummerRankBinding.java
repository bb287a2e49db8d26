/*
 * Gives typed access to the views of the item_happy_summer_rank layout: a ConstraintLayout root
 * with two ImageViews and two platform TextViews. The inflate overloads inflate the layout, add it
 * to the parent only when asked, and pass the root to bind. bind finds each of the four children
 * by id and stores them in public final fields. If any is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemHappySummerRankBinding implements ViewBinding {

  /**
   * This is the view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private ItemHappySummerRankBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead,
      @NonNull ImageView ivRank,
      @NonNull TextView tvName,
      @NonNull TextView tvPoint
  ) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHappySummerRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHappySummerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so this call returns the layout root. Manual attachment
    // below keeps that true even when attachToParent is set, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_happy_summer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHappySummerRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Checked in the order iv_head, iv_rank, tv_name, tv_point. With iv_rank and tv_point both
      // absent, the exception names iv_rank.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast expects the layout's root to be a
      // ConstraintLayout.
      return new ItemHappySummerRankBinding((ConstraintLayout) rootView, ivHead, ivRank, tvName,
          tvPoint);
    }
    // id still holds the value from the failed lookup, and getResourceName converts it to the
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
