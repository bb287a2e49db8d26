/*
 * Wraps the grade_r8_item layout, whose root is itself a TextView, so the binding's one child
 * field and its root are the same view. The inflate overloads load the layout and pass it to bind,
 * which casts rather than searching for children.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class GradeR8ItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final TextView tvRound;

  private GradeR8ItemBinding(@NonNull TextView rootView, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeR8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeR8ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this TextView rather than the parent; a requested
    // attach needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.grade_r8_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeR8ItemBinding bind(@NonNull View rootView) {
    // The root is used as the child view, so a null view fails here with message rootView instead
    // of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; anything else throws ClassCastException, and the same cast
    // result fills both fields.
    TextView tvRound = (TextView) rootView;

    return new GradeR8ItemBinding((TextView) rootView, tvRound);
  }
}
