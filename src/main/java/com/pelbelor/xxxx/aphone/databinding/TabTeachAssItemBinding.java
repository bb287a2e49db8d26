/*
 * Binds the tab_teach_ass_item layout. inflate builds the view tree, then bind looks up six
 * children by id and stores them in final fields next to the LinearLayout root. Construction
 * happens only after all six lookups succeed, so no field of a returned instance is null. One
 * child uses the project's TagFlowLayout class, and one is typed only as View, so callers get no
 * widget-specific methods on that one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;

public final class TabTeachAssItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeach;

  /**
   * bind assigns the lookup result to this type, so a view of another class under tfl_function
   * fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout tflFunction;

  @NonNull
  public final AppCompatTextView tvDisc;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any view class under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  private TabTeachAssItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeach,
      @NonNull TagFlowLayout tflFunction, @NonNull AppCompatTextView tvDisc,
      @NonNull AppCompatTextView tvGrade, @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTeach = ivTeach;
    this.tflFunction = tflFunction;
    this.tvDisc = tvDisc;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTeachAssItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTeachAssItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so the returned root is
    // the layout's own root view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_teach_ass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTeachAssItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Control leaves this block either through the return with a complete binding, or through a
    // break with id naming the first absent view. For example, if only tv_grade is missing,
    // iv_teach, tfl_function and tv_disc are found first, and the exception names tv_grade.
    missingId: {
      id = R.id.iv_teach;
      ImageView ivTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.tfl_function;
      TagFlowLayout tflFunction = ViewBindings.findChildViewById(rootView, id);
      if (tflFunction == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      AppCompatTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all children
      // were found.
      return new TabTeachAssItemBinding((LinearLayout) rootView, ivTeach, tflFunction, tvDisc,
          tvGrade, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the view that was not found, not the
    // raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
