/*
 * Binds the eleven views of the activity_assistant_grade_volume2 layout under a ConstraintLayout
 * root: four TagFlowLayouts, a NestedScrollView, a header RelativeLayout and five platform
 * TextViews. The two inflate overloads and external callers all reach bind. bind looks up every id
 * in a fixed order and builds the object only when all eleven resolve; otherwise it reports the
 * first one missing.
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

public final class ActivityAssistantGradeVolume2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four flow layouts share the TagFlowLayout type, so each is told apart only by its id:
   * fl_classify, fl_edition, fl_grade or fl_volume.
   */
  @NonNull
  public final TagFlowLayout flClassify;

  @NonNull
  public final TagFlowLayout flEdition;

  @NonNull
  public final TagFlowLayout flGrade;

  @NonNull
  public final TagFlowLayout flVolume;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Unlike some sibling bindings, these five text fields are plain android.widget.TextView.
   */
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

  private ActivityAssistantGradeVolume2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flClassify, @NonNull TagFlowLayout flEdition,
      @NonNull TagFlowLayout flGrade, @NonNull TagFlowLayout flVolume,
      @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlHead, @NonNull TextView tvBack,
      @NonNull TextView tvClassify, @NonNull TextView tvCommit, @NonNull TextView tvEdition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClassify = flClassify;
    this.flEdition = flEdition;
    this.flGrade = flGrade;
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
  public static ActivityAssistantGradeVolume2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantGradeVolume2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and the view is added manually
    // afterwards. This keeps bind operating on the layout root, while the parent still lets the
    // inflater build layout params. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assistant_grade_volume2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantGradeVolume2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The eleven lookups run in field order. For example, with tv_commit and tv_title both absent,
    // nine checks pass, and the block exits at the ninth with id equal to R.id.tv_commit, so
    // tv_title is never checked.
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

      // Reached only when all eleven views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAssistantGradeVolume2Binding((ConstraintLayout) rootView, flClassify,
          flEdition, flGrade, flVolume, nsv, rlHead, tvBack, tvClassify, tvCommit, tvEdition,
          tvTitle);
    }
    // getResourceName converts the id into package:type/name form, ending for example in
    // id/tv_commit, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
