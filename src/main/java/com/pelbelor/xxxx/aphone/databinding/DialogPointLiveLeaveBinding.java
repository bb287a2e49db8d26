/*
 * Gives typed access to the dialog_point_live_leave layout, a RelativeLayout root holding an
 * ImageView, an inner RelativeLayout and four TextViews. The inflate overloads create the tree and
 * call bind. bind checks six ids one after another and passes the found views, in constructor
 * order, to the private constructor. The first id it cannot find ends the checks with a
 * NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogPointLiveLeaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Declared as RelativeLayout, so the layout's ll_content element must be a RelativeLayout or a
   * subclass of it, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvNotFirstBackHint;

  @NonNull
  public final TextView tvTitle;

  private DialogPointLiveLeaveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTop,
      @NonNull RelativeLayout llContent, @NonNull TextView tvContinue, @NonNull TextView tvLeave,
      @NonNull TextView tvNotFirstBackHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.tvContinue = tvContinue;
    this.tvLeave = tvLeave;
    this.tvNotFirstBackHint = tvNotFirstBackHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointLiveLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointLiveLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_point_live_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointLiveLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run iv_top, ll_content, tv_continue, tv_leave, tv_not_first_back_hint,
    // tv_title; if only the last two are missing, four lookups succeed, the fifth breaks with id
    // set to R.id.tv_not_first_back_hint, and tv_title is never searched.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_not_first_back_hint;
      TextView tvNotFirstBackHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFirstBackHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four TextView parameters sit side by side here, so their order must match the
      // constructor's, or fields such as tvContinue and tvLeave swap silently.
      return new DialogPointLiveLeaveBinding((RelativeLayout) rootView, ivTop, llContent,
          tvContinue, tvLeave, tvNotFirstBackHint, tvTitle);
    }
    // Only reached after a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
