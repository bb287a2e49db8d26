/*
 * Gives typed access to the views of the item_dub_mine_incomplete layout: a LinearLayout root with
 * a CustomRoundAngleImageView and five custom TextViews. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves all six children by id and keeps them in
 * public final fields. A layout missing any of those ids makes bind throw a NullPointerException
 * that names the first missing id. A failed bind returns nothing, so no instance ever holds a null
 * view.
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

public final class ItemDubMineIncompleteBinding implements ViewBinding {

  /**
   * This is the same object that bind received, cast to LinearLayout. getRoot hands it out, for
   * example so an adapter can use it as an item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivCover;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodo;

  private ItemDubMineIncompleteBinding(
      @NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivCover,
      @NonNull TextView tvDegree,
      @NonNull TextView tvJoinNum,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTodo
  ) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDegree = tvDegree;
    this.tvJoinNum = tvJoinNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubMineIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root keeps whatever layout params the
    // inflater gives it when there is no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubMineIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build layout params
    // without adding the root. The explicit addView that follows keeps the returned root the
    // layout's own view in both cases.
    View root = inflater.inflate(R.layout.item_dub_mine_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubMineIncompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The order of the checks decides which id an error reports. With tv_degree and tv_todo both
      // absent, the message names tv_degree, because it is checked first.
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

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast assumes the layout's root is a
      // LinearLayout.
      return new ItemDubMineIncompleteBinding((LinearLayout) rootView, ivCover, tvDegree, tvJoinNum,
          tvTime, tvTitle, tvTodo);
    }
    // id holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
