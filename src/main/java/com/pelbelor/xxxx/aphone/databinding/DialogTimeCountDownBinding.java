/*
 * Binds dialog_time_count_down, a RelativeLayout root holding a background view and a countdown
 * text view, so callers reach both without searching. inflate hands the inflated tree to bind.
 * bind resolves both IDs and throws, naming the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogTimeCountDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View rlTimeCountBg;

  @NonNull
  public final TextView tvTimeCount;

  private DialogTimeCountDownBinding(@NonNull RelativeLayout rootView,
      @NonNull View rlTimeCountBg, @NonNull TextView tvTimeCount) {
    this.rootView = rootView;
    this.rlTimeCountBg = rlTimeCountBg;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the root is added once, by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_time_count_bg;
      View rlTimeCountBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeCountBg == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new DialogTimeCountDownBinding((RelativeLayout) rootView, rlTimeCountBg, tvTimeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
