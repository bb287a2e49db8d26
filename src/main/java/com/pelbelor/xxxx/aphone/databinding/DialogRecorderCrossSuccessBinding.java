/*
 * Binds the four views of the dialog_recorder_cross_success layout: two SimpleDraweeView image
 * views and two text views under a FrameLayout root. inflate builds the tree and passes the root
 * to bind. bind searches the children by id in field order and throws on the first miss, or else
 * returns a holder of final references. It uses the same ids and field types as
 * DialogRecorderSuccessBinding; only the layout resource differs.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class DialogRecorderCrossSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Fresco SimpleDraweeView. If the layout puts a view of another type under this id, the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView sdvSuccessHigh;

  @NonNull
  public final SimpleDraweeView sdvSuccessLow;

  @NonNull
  public final TextView tvScoreHigh;

  @NonNull
  public final TextView tvScoreLow;

  /**
   * Private; bind is the only caller, and it calls only after all four lookups succeed.
   */
  private DialogRecorderCrossSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvSuccessHigh, @NonNull SimpleDraweeView sdvSuccessLow,
      @NonNull TextView tvScoreHigh, @NonNull TextView tvScoreLow) {
    this.rootView = rootView;
    this.sdvSuccessHigh = sdvSuccessHigh;
    this.sdvSuccessLow = sdvSuccessLow;
    this.tvScoreHigh = tvScoreHigh;
    this.tvScoreLow = tvScoreLow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderCrossSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderCrossSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_recorder_cross_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderCrossSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is sdv_success_high, sdv_success_low, tv_score_high, tv_score_low. For example,
    // with only tv_score_high absent, the first two are found, the third yields null, and
    // tv_score_low is never searched.
    missingId: {
      id = R.id.sdv_success_high;
      SimpleDraweeView sdvSuccessHigh = ViewBindings.findChildViewById(rootView, id);
      if (sdvSuccessHigh == null) {
        break missingId;
      }

      id = R.id.sdv_success_low;
      SimpleDraweeView sdvSuccessLow = ViewBindings.findChildViewById(rootView, id);
      if (sdvSuccessLow == null) {
        break missingId;
      }

      id = R.id.tv_score_high;
      TextView tvScoreHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHigh == null) {
        break missingId;
      }

      id = R.id.tv_score_low;
      TextView tvScoreLow = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLow == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new DialogRecorderCrossSuccessBinding((FrameLayout) rootView, sdvSuccessHigh,
          sdvSuccessLow, tvScoreHigh, tvScoreLow);
    }
    // id still holds the value set just before the failed search, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
