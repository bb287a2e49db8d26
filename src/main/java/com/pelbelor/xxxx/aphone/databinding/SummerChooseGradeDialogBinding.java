/*
 * Wraps the summer_choose_grade_dialog tree, rooted in a LinearLayout, and holds six children as
 * final fields, two of them RecyclerView instances under grade_recyclerView and
 * volume_recyclerView. Both inflate overloads inflate the layout detached and pass its root to
 * bind, first attaching it to the parent when asked. bind resolves the six ids in the order the
 * fields are declared and hands them to the private constructor. The first absent id is reported
 * by resource name in a NullPointerException. No adapter or layout manager is set on either list
 * here; the binding only holds the references.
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

public final class SummerChooseGradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  /**
   * gradeRecyclerView and volumeRecyclerView share one type, so only their ids keep them apart;
   * swapped ids in the layout would bind without any error.
   */
  @NonNull
  public final RecyclerView gradeRecyclerView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final RecyclerView volumeRecyclerView;

  /**
   * Private, so it only receives views that bind has already found non-null.
   */
  private SummerChooseGradeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View emptySpace, @NonNull RecyclerView gradeRecyclerView,
      @NonNull ImageView ivTop, @NonNull TextView tvCommit, @NonNull TextView tvVolume,
      @NonNull RecyclerView volumeRecyclerView) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.gradeRecyclerView = gradeRecyclerView;
    this.ivTop = ivTop;
    this.tvCommit = tvCommit;
    this.tvVolume = tvVolume;
    this.volumeRecyclerView = volumeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummerChooseGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummerChooseGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.summer_choose_grade_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummerChooseGradeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      // The id mixes underscore and camel case, so the layout must spell grade_recyclerView
      // exactly this way or the lookup returns null.
      id = R.id.grade_recyclerView;
      RecyclerView gradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.volume_recyclerView;
      RecyclerView volumeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type fails here with a
      // ClassCastException.
      return new SummerChooseGradeDialogBinding((LinearLayout) rootView, emptySpace,
          gradeRecyclerView, ivTop, tvCommit, tvVolume, volumeRecyclerView);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
