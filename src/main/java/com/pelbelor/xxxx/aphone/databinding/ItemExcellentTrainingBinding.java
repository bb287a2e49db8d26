/*
 * Gives typed access to the views of the item_excellent_training layout: a ConstraintLayout root,
 * one ImageView and six platform TextViews. Callers inflate through either overload, both of which
 * call bind, or bind a root they inflated themselves. bind looks up the seven children by id in a
 * fixed order and keeps them in public final fields. It throws a NullPointerException naming the
 * first id it cannot find, so a partly bound instance never exists.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemExcellentTrainingBinding implements ViewBinding {

  /**
   * Set from the view given to bind, cast to ConstraintLayout, and exposed through getRoot with
   * its narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTitle;

  private ItemExcellentTrainingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeacher,
      @NonNull TextView tvCount,
      @NonNull TextView tvDescribe,
      @NonNull TextView tvEnter,
      @NonNull TextView tvGrade,
      @NonNull TextView tvHot,
      @NonNull TextView tvTitle
  ) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.tvCount = tvCount;
    this.tvDescribe = tvDescribe;
    this.tvEnter = tvEnter;
    this.tvGrade = tvGrade;
    this.tvHot = tvHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. Attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_excellent_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Seven lookups in sequence, each breaking out at its first null. For example, if only
      // tv_hot were absent, the first five lookups would succeed and the error would name tv_hot.
      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found. The cast needs the layout's root to be a ConstraintLayout, or
      // a ClassCastException is thrown.
      return new ItemExcellentTrainingBinding((ConstraintLayout) rootView, ivTeacher, tvCount,
          tvDescribe, tvEnter, tvGrade, tvHot, tvTitle);
    }
    // id was last set to the id whose lookup failed just before the break, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
