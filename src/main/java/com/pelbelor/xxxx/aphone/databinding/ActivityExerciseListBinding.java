/*
 * Static factories inflate the activity_exercise_list layout or attach to an already inflated
 * root, and return its five views as typed fields. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_exercise_list.
 * The overloads without a component forward with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.activity_exercise_list, without variables; the views with ids are its fields.
 */
public abstract class ActivityExerciseListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  /**
   * ActivityExerciseListBindingImpl calls this with slots 1 to 5 in this order, and with 0 as
   * _localFieldCount because nothing is observed.
   */
  protected ActivityExerciseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle,
      ImageView ivBack,
      RecyclerView rv,
      TextView tvGrade,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseListBinding>inflateInternal(inflater, R.layout.activity_exercise_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the root's XML layout parameters are
    // dropped.
    return ViewDataBinding.<ActivityExerciseListBinding>inflateInternal(inflater, R.layout.activity_exercise_list, null, false, component);
  }

  public static ActivityExerciseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view is expected to be the root of
    // activity_exercise_list.
    return (ActivityExerciseListBinding)bind(component, view, R.layout.activity_exercise_list);
  }
}
