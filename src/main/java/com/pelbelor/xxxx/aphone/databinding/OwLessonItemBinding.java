/*
 * Binds the ow_lesson_item layout, rooted at a LinearLayout, to its start button, lock icon, star
 * rating bar and two text views. inflate creates the tree and passes it to bind. bind looks up the
 * five children in turn and constructs the binding only when all are present; otherwise it throws
 * NullPointerException with the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwLessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the app's Button class, so the view with id btn_start must be that type or its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RatingBar rbStars;

  @NonNull
  public final TextView tvLessonTip;

  @NonNull
  public final TextView tvLessonTitle;

  private OwLessonItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView ivLock, @NonNull RatingBar rbStars, @NonNull TextView tvLessonTip,
      @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivLock = ivLock;
    this.rbStars = rbStars;
    this.tvLessonTip = tvLessonTip;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ow_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwLessonItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_start;
      // Each result is checked at once and a null breaks out, so no later lookup runs after a
      // miss.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rb_stars;
      RatingBar rbStars = ViewBindings.findChildViewById(rootView, id);
      if (rbStars == null) {
        break missingId;
      }

      id = R.id.tv_lesson_tip;
      TextView tvLessonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTip == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      // Reaching here means all five children were found; the cast still throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new OwLessonItemBinding((LinearLayout) rootView, btnStart, ivLock, rbStars,
          tvLessonTip, tvLessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
