/*
 * Wraps the tab_exercise_more_item layout, three text views under a ConstraintLayout root. The
 * inflate overloads hand the new tree to bind, which finds tv_count, tv_exercise and tv_go in that
 * order. bind returns a holder only if all three exist, and otherwise throws naming the first one
 * it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabExerciseMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, found by id anywhere beneath the root and never null once the holder
   * exists.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final TextView tvGo;

  private TabExerciseMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvExercise, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvExercise = tvExercise;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabExerciseMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params, so its layout_ attributes wait for
    // whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabExerciseMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and the optional addView afterwards
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.tab_exercise_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabExerciseMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // A break at any step leaves id at that step's value; for example, with tv_count present and
    // tv_exercise missing, the error names tv_exercise and tv_go is never searched.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      TextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new TabExerciseMoreItemBinding((ConstraintLayout) rootView, tvCount, tvExercise, tvGo);
    }
    // Reached only when a lookup returned null; getResourceName supplies the readable id name used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
