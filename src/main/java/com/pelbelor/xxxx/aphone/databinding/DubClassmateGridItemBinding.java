/*
 * Wraps the inflated dub_classmate_grid_item layout, a RelativeLayout holding six child views, so
 * callers reach each child through a final field. inflate builds the view tree and passes its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind finds each child by id
 * in a fixed order and either constructs the binding or throws naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public final class DubClassmateGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final ScaleDraweeView sdvItemImg;

  @NonNull
  public final TextView tvClassmateNum;

  /**
   * The app's TextView is written with its full package because the imported name TextView already
   * means the platform class used by tvClassmateNum.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemHint;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemTitle;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvPlayNum;

  private DubClassmateGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUserHead, @NonNull ScaleDraweeView sdvItemImg,
      @NonNull TextView tvClassmateNum, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemHint,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemTitle,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvPlayNum) {
    this.rootView = rootView;
    this.llUserHead = llUserHead;
    this.sdvItemImg = sdvItemImg;
    this.tvClassmateNum = tvClassmateNum;
    this.tvItemHint = tvItemHint;
    this.tvItemTitle = tvItemTitle;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubClassmateGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubClassmateGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, passing it with false lets the inflater build LayoutParams from it
    // while returning the inflated root itself; with true it would return the parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.dub_classmate_grid_item, parent, false);
    // When attachToParent is true, parent must be non-null, as it receives the new root directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubClassmateGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if ll_user_head, sdv_item_img and tv_classmate_num are found but tv_item_hint
    // is not, id still holds R.id.tv_item_hint when control jumps past the block.
    missingId: {
      id = R.id.ll_user_head;
      LinearLayout llUserHead = ViewBindings.findChildViewById(rootView, id);
      if (llUserHead == null) {
        break missingId;
      }

      id = R.id.sdv_item_img;
      ScaleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = R.id.tv_classmate_num;
      TextView tvClassmateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateNum == null) {
        break missingId;
      }

      id = R.id.tv_item_hint;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      return new DubClassmateGridItemBinding((RelativeLayout) rootView, llUserHead, sdvItemImg,
          tvClassmateNum, tvItemHint, tvItemTitle, tvPlayNum);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view; the local may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
