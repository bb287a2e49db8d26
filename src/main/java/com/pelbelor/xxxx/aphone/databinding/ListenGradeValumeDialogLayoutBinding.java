/*
 * Binds the listen_grade_valume_dialog_layout layout. Four TagFlowLayout containers, a
 * FrameLayout, a close image and three platform text views are found by id under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind checks the ids
 * in declaration order and either returns the populated holder or throws on the first id it cannot
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ListenGradeValumeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flClassify, flEdition, flGrade and flVolume share one type. A layout that swaps their ids
   * would still bind without error, because only the ids tie each field to its element.
   */
  @NonNull
  public final TagFlowLayout flClassify;

  @NonNull
  public final TagFlowLayout flEdition;

  @NonNull
  public final TagFlowLayout flGrade;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final TagFlowLayout flVolume;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvOk;

  private ListenGradeValumeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flClassify, @NonNull TagFlowLayout flEdition,
      @NonNull TagFlowLayout flGrade, @NonNull FrameLayout flTitle,
      @NonNull TagFlowLayout flVolume, @NonNull ImageView ivClose, @NonNull TextView tvClassify,
      @NonNull TextView tvEdition, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flClassify = flClassify;
    this.flEdition = flEdition;
    this.flGrade = flGrade;
    this.flTitle = flTitle;
    this.flVolume = flVolume;
    this.ivClose = ivClose;
    this.tvClassify = tvClassify;
    this.tvEdition = tvEdition;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenGradeValumeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenGradeValumeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves it unattached. The addView call
    // that follows does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.listen_grade_valume_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenGradeValumeDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Nine lookups guard the constructor. For instance, a null at fl_title breaks out after the
    // three flow layouts before it were found, and the throw below names fl_title.
    missingId: {
      id = R.id.fl_classify;
      TagFlowLayout flClassify = ViewBindings.findChildViewById(rootView, id);
      if (flClassify == null) {
        break missingId;
      }

      id = R.id.fl_edition;
      TagFlowLayout flEdition = ViewBindings.findChildViewById(rootView, id);
      if (flEdition == null) {
        break missingId;
      }

      id = R.id.fl_grade;
      TagFlowLayout flGrade = ViewBindings.findChildViewById(rootView, id);
      if (flGrade == null) {
        break missingId;
      }

      // fl_title is the only FrameLayout in this list and is not a TagFlowLayout, so the element's
      // type must match or the assignment throws ClassCastException.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_volume;
      TagFlowLayout flVolume = ViewBindings.findChildViewById(rootView, id);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_edition;
      TextView tvEdition = ViewBindings.findChildViewById(rootView, id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is not checked in advance. A layout whose root is
      // another type fails with ClassCastException instead of the missing-view exception.
      return new ListenGradeValumeDialogLayoutBinding((ConstraintLayout) rootView, flClassify,
          flEdition, flGrade, flTitle, flVolume, ivClose, tvClassify, tvEdition, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
