/*
 * Binds the dialog_audio_download layout, a FrameLayout root holding an iv_exit text view, a
 * ProgressCircleView and a tv_course_progress text view, to typed final fields. inflate builds the
 * view tree and passes it to bind, which resolves each child by id and constructs the instance
 * only after all three are found, so no field is ever null.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressCircleView;

public final class DialogAudioDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivExit;

  /**
   * The lookup's generic result is assigned straight to this app view type, so a
   * progress_circleView of any other class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final ProgressCircleView progressCircleView;

  @NonNull
  public final TextView tvCourseProgress;

  private DialogAudioDownloadBinding(@NonNull FrameLayout rootView, @NonNull TextView ivExit,
      @NonNull ProgressCircleView progressCircleView, @NonNull TextView tvCourseProgress) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.progressCircleView = progressCircleView;
    this.tvCourseProgress = tvCourseProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; whether the root is added
    // to it depends on attachToParent.
    View root = inflater.inflate(R.layout.dialog_audio_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is iv_exit, progress_circleView, tv_course_progress; only the first absent one
    // is reported, even when several are missing.
    missingId: {
      id = R.id.iv_exit;
      TextView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.progress_circleView;
      ProgressCircleView progressCircleView = ViewBindings.findChildViewById(rootView, id);
      if (progressCircleView == null) {
        break missingId;
      }

      id = R.id.tv_course_progress;
      TextView tvCourseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseProgress == null) {
        break missingId;
      }

      return new DialogAudioDownloadBinding((FrameLayout) rootView, ivExit, progressCircleView,
          tvCourseProgress);
    }
    // Reached only through a break, with id holding the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
