/*
 * Binds R.layout.dialog_select_grade_layout, exposing its LinearLayout root and nine children:
 * three RecyclerViews, each paired by name with a level TextView, plus a commit label, a top image
 * and a plain View. inflate builds the tree, bind looks up every child, and the constructor only
 * stores the results, so the fields are fixed once built. Any absent id stops binding with a
 * NullPointerException naming that resource.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogSelectGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvJuniorHigh;

  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final RecyclerView rvSeniorHigh;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvJuniorHighLevel;

  @NonNull
  public final TextView tvPrimaryLevel;

  @NonNull
  public final TextView tvSeniorHighLevel;

  /**
   * Stores the views without checking them; bind is the only caller and has already rejected
   * nulls, so every public field is set and non-null for the life of the binding.
   */
  private DialogSelectGradeLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvJuniorHigh,
      @NonNull RecyclerView rvPrimary, @NonNull RecyclerView rvSeniorHigh,
      @NonNull TextView tvCommit, @NonNull TextView tvJuniorHighLevel,
      @NonNull TextView tvPrimaryLevel, @NonNull TextView tvSeniorHighLevel) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvJuniorHigh = rvJuniorHigh;
    this.rvPrimary = rvPrimary;
    this.rvSeniorHigh = rvSeniorHigh;
    this.tvCommit = tvCommit;
    this.tvJuniorHighLevel = tvJuniorHighLevel;
    this.tvPrimaryLevel = tvPrimaryLevel;
    this.tvSeniorHighLevel = tvSeniorHighLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterward through addView,
    // and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradeLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in a fixed order, empty_space first and tv_senior_high_level last, so
    // when several are missing only the earliest one in that order is reported. For example, with
    // rv_primary and tv_commit both absent, id still holds R.id.rv_primary at the break and the
    // message names rv_primary.
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_junior_high;
      RecyclerView rvJuniorHigh = ViewBindings.findChildViewById(rootView, id);
      if (rvJuniorHigh == null) {
        break missingId;
      }

      id = R.id.rv_primary;
      RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimary == null) {
        break missingId;
      }

      id = R.id.rv_senior_high;
      RecyclerView rvSeniorHigh = ViewBindings.findChildViewById(rootView, id);
      if (rvSeniorHigh == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_junior_high_level;
      TextView tvJuniorHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvJuniorHighLevel == null) {
        break missingId;
      }

      id = R.id.tv_primary_level;
      TextView tvPrimaryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLevel == null) {
        break missingId;
      }

      id = R.id.tv_senior_high_level;
      TextView tvSeniorHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorHighLevel == null) {
        break missingId;
      }

      return new DialogSelectGradeLayoutBinding((LinearLayout) rootView, emptySpace, ivTop,
          rvJuniorHigh, rvPrimary, rvSeniorHigh, tvCommit, tvJuniorHighLevel, tvPrimaryLevel,
          tvSeniorHighLevel);
    }
    // getResourceName gives a package:type/entry string, so the message ends in something like
    // :id/rv_primary; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
