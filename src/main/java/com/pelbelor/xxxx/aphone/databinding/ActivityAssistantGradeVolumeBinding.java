/*
 * Holds typed references to the views of the activity_assistant_grade_volume layout, whose root is
 * a ConstraintLayout. Both inflate methods end in bind, and callers with an existing root call
 * bind directly. bind looks up the twelve child views by id and passes them to the private
 * constructor. If any view is absent, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance is non-null and final.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityAssistantGradeVolumeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five TagFlowLayout fields are only stored here. Filling them with tags and adding
   * listeners is left to the code that uses the binding.
   */
  @NonNull
  public final TagFlowLayout flClassify;

  @NonNull
  public final TagFlowLayout flEdition;

  @NonNull
  public final TagFlowLayout flGrade;

  @NonNull
  public final TagFlowLayout flType;

  @NonNull
  public final TagFlowLayout flVolume;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAssistantGradeVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flClassify, @NonNull TagFlowLayout flEdition,
      @NonNull TagFlowLayout flGrade, @NonNull TagFlowLayout flType,
      @NonNull TagFlowLayout flVolume, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBack, @NonNull TextView tvClassify,
      @NonNull TextView tvCommit, @NonNull TextView tvEdition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClassify = flClassify;
    this.flEdition = flEdition;
    this.flGrade = flGrade;
    this.flType = flType;
    this.flVolume = flVolume;
    this.nsv = nsv;
    this.rlHead = rlHead;
    this.tvBack = tvBack;
    this.tvClassify = tvClassify;
    this.tvCommit = tvCommit;
    this.tvEdition = tvEdition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantGradeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantGradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters while attaching is done separately
    // below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_assistant_grade_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantGradeVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block leaves id
    // naming the missing view. For example, if fl_classify and fl_edition are found but fl_grade
    // is not, the block exits at the third check with id equal to R.id.fl_grade. The exception
    // then names fl_grade even if tv_title is also missing, because later lookups never run.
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

      id = R.id.fl_type;
      TagFlowLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.fl_volume;
      TagFlowLayout flVolume = ViewBindings.findChildViewById(rootView, id);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_edition;
      TextView tvEdition = ViewBindings.findChildViewById(rootView, id);
      if (tvEdition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAssistantGradeVolumeBinding((ConstraintLayout) rootView, flClassify,
          flEdition, flGrade, flType, flVolume, nsv, rlHead, tvBack, tvClassify, tvCommit, tvEdition,
          tvTitle);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
