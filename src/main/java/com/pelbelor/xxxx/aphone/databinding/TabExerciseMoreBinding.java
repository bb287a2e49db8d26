/*
 * Binds the tab_exercise_more layout, a LinearLayout root with a RecyclerView and a tv_more text
 * view. Either inflate overload produces the view tree and passes it to bind. bind constructs the
 * holder only when both ids resolve, and otherwise throws with the name of the missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabExerciseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExercise;

  @NonNull
  public final TextView tvMore;

  private TabExerciseMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExercise, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvExercise = rvExercise;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabExerciseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent-derived layout params because no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabExerciseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the layout root, so bind's cast
    // applies to it. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_exercise_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabExerciseMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_exercise is checked before tv_more, so a layout missing both reports rv_exercise.
      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other class fails this cast.
      return new TabExerciseMoreBinding((LinearLayout) rootView, rvExercise, tvMore);
    }
    // id still holds the identifier that the break left behind; it is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
