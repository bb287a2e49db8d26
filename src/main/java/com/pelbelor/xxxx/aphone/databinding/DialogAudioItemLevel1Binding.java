/*
 * Binds the dialog_audio_item_level1 layout, a FrameLayout with an iv_first_expanded image and a
 * tv_first_title text view, to two final fields. inflate produces the view tree and passes it to
 * bind, which requires both children before calling the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAudioItemLevel1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout only after both children are
   * found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirstExpanded;

  @NonNull
  public final TextView tvFirstTitle;

  private DialogAudioItemLevel1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFirstExpanded, @NonNull TextView tvFirstTitle) {
    this.rootView = rootView;
    this.ivFirstExpanded = ivFirstExpanded;
    this.tvFirstTitle = tvFirstTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioItemLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioItemLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached; parent, if non-null, contributes layout params and receives the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_item_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioItemLevel1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_first_expanded is checked before tv_first_title, so when both are missing the message
    // names iv_first_expanded.
    missingId: {
      id = R.id.iv_first_expanded;
      ImageView ivFirstExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstExpanded == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      return new DialogAudioItemLevel1Binding((FrameLayout) rootView, ivFirstExpanded,
          tvFirstTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
