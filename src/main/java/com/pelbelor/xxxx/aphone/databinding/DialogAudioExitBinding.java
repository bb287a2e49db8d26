/*
 * Wraps the dialog_audio_exit layout, whose RelativeLayout root carries tv_back and tv_continue
 * text views and a title view, in an object with one final field per view. Both inflate overloads
 * end in bind, which fails fast with a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAudioExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  /**
   * Typed as the app's own TextView class and written fully qualified, because
   * android.widget.TextView is imported under the same simple name.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  private DialogAudioExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvContinue,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_exit, parent, false);
    // When attachToParent is true, parent must be non-null; addView places the root after its
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run tv_back, tv_continue, tv_title; a missing tv_back is the one reported even if
    // the others are absent too.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is cast to the app's TextView type, so a tv_title of another class fails here
      // with ClassCastException rather than with the missing-view exception.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAudioExitBinding((RelativeLayout) rootView, tvBack, tvContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
