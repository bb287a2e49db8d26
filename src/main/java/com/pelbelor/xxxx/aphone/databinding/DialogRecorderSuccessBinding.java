/*
 * Binds the dialog_recorder_success layout: two Fresco image views and two text views inside a
 * FrameLayout root. inflate loads the layout and forwards its root to bind. bind fetches each
 * child by id, bails out at the first one missing, and otherwise returns a holder with every field
 * set. It has the same fields and ids as DialogRecorderCrossSuccessBinding, but reads a different
 * layout resource.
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

public final class DialogRecorderSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvSuccessHigh;

  /**
   * Declared as SimpleDraweeView, so bind's assignment requires the view under sdv_success_low to
   * be of that type.
   */
  @NonNull
  public final SimpleDraweeView sdvSuccessLow;

  @NonNull
  public final TextView tvScoreHigh;

  @NonNull
  public final TextView tvScoreLow;

  /**
   * Only bind calls this, with four views already known to be non-null.
   */
  private DialogRecorderSuccessBinding(@NonNull FrameLayout rootView,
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
  public static DialogRecorderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own top view. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recorder_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches in field order. The first child not found leaves the block with id still set to
    // that child's id, and any later children go unsearched.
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

      // If the layout's top view is not a FrameLayout, this cast throws ClassCastException.
      return new DialogRecorderSuccessBinding((FrameLayout) rootView, sdvSuccessHigh, sdvSuccessLow,
          tvScoreHigh, tvScoreLow);
    }
    // getResourceName gives the id's full package:type/name string, which goes into the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
