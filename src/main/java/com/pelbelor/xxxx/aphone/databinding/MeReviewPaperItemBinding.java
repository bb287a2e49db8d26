/*
 * Binds me_review_paper_item, a LinearLayout root with three ImageViews and four TextViews, all
 * resolved once in bind and then exposed as final fields. Both inflate overloads end in bind, so
 * every path yields either a complete binding or a NullPointerException naming the first child id
 * that was not found. Its text views are the platform android.widget.TextView rather than the
 * app's own TextView used by the other bindings shown here.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class MeReviewPaperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgFinishedState;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Keeps the references passed in by bind without validating them.
   */
  private MeReviewPaperItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgFinishedState, @NonNull ImageView imgState, @NonNull TextView tvDesc,
      @NonNull TextView tvGo, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgFinishedState = imgFinishedState;
    this.imgState = imgState;
    this.tvDesc = tvDesc;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeReviewPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the root is attached afterwards, and
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MeReviewPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_review_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeReviewPaperItemBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so it is valid at the break target.
    int id;
    missingId: {
      // The seven lookups run in field declaration order, img_check first and tv_state last; a
      // missing tv_go, for instance, is reported only after the three images and tv_desc were
      // found.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_finished_state;
      ImageView imgFinishedState = ViewBindings.findChildViewById(rootView, id);
      if (imgFinishedState == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MeReviewPaperItemBinding((LinearLayout) rootView, imgCheck, imgFinishedState,
          imgState, tvDesc, tvGo, tvName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
