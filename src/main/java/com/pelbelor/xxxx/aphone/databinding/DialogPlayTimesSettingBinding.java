/*
 * Gives typed access to the dialog_play_times_setting layout: four TextViews of the app's own
 * ui.normal TextView class under a LinearLayout root. inflate builds the tree and defers to bind.
 * bind checks tv_cancel, tv_time_one, tv_time_three and tv_time_two and constructs the binding
 * only when all four resolve.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogPlayTimesSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields use com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView, so
   * the layout must declare that class for these ids.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeThree;

  @NonNull
  public final TextView tvTimeTwo;

  private DialogPlayTimesSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvTimeOne, @NonNull TextView tvTimeThree,
      @NonNull TextView tvTimeTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThree = tvTimeThree;
    this.tvTimeTwo = tvTimeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayTimesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayTimesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_play_times_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayTimesSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order follows the id names alphabetically, not the numbers in them, so with tv_time_two and
    // tv_time_three both missing, the message names tv_time_three.
    missingId: {
      id = R.id.tv_cancel;
      // The generic result is cast to the custom TextView at assignment, so a plain
      // android.widget.TextView with this id throws ClassCastException instead of breaking out.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time_three;
      TextView tvTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThree == null) {
        break missingId;
      }

      id = R.id.tv_time_two;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      return new DialogPlayTimesSettingBinding((LinearLayout) rootView, tvCancel, tvTimeOne,
          tvTimeThree, tvTimeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
