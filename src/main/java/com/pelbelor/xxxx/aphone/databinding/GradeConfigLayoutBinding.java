/*
 * Wraps the grade_config_layout view tree: a RelativeLayout root with five required
 * AppCompatTextView children. Both inflate overloads load the layout and hand its root to bind.
 * bind looks the five ids up one after another and builds the binding only when every one is
 * found; otherwise it throws with the name of the first missing id. bind can also be called on a
 * root that was inflated elsewhere.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class GradeConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatTextView like the other four, so the view with id iv_exit must be of that
   * type in the layout.
   */
  @NonNull
  public final AppCompatTextView ivExit;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  private GradeConfigLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ivExit, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvGrade, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivExit = ivExit;
    this.tvContent = tvContent;
    this.tvGrade = tvGrade;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned; parent only provides layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.grade_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeConfigLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order iv_exit, tv_content, tv_grade, tv_ok, tv_title; if tv_grade and
      // tv_title are both missing, the message names tv_grade.
      id = R.id.iv_exit;
      AppCompatTextView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found once control reaches here; the root cast still needs the layout
      // root to be a RelativeLayout.
      return new GradeConfigLayoutBinding((RelativeLayout) rootView, ivExit, tvContent, tvGrade,
          tvOk, tvTitle);
    }
    // Only a break reaches this point, so id holds the id of the first lookup that returned null,
    // turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
