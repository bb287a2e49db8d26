/*
 * Wraps the views of the activity_abc_pk_result_report layout in a typed holder, so callers reach
 * its two image views, two arc progress bars, two lists and title bar without repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds every required
 * child by id and only then calls the private constructor; a missing child stops binding with a
 * NullPointerException naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;

public final class ActivityAbcPkResultReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to RelativeLayout, so a layout with
   * another top-level type fails with ClassCastException, but only after all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHeadAbcMeEx;

  @NonNull
  public final SimpleDraweeView ivHeadAbcOtherEx;

  @NonNull
  public final ColorArcProgressBar progressBarPracitceMe;

  @NonNull
  public final ColorArcProgressBar progressBarPracitceOther;

  @NonNull
  public final RecyclerView rvResultListMe;

  @NonNull
  public final RecyclerView rvResultListOther;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  private ActivityAbcPkResultReportBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivHeadAbcMeEx, @NonNull SimpleDraweeView ivHeadAbcOtherEx,
      @NonNull ColorArcProgressBar progressBarPracitceMe,
      @NonNull ColorArcProgressBar progressBarPracitceOther, @NonNull RecyclerView rvResultListMe,
      @NonNull RecyclerView rvResultListOther, @NonNull ABCTimeTitleBar titleBar) {
    this.rootView = rootView;
    this.ivHeadAbcMeEx = ivHeadAbcMeEx;
    this.ivHeadAbcOtherEx = ivHeadAbcOtherEx;
    this.progressBarPracitceMe = progressBarPracitceMe;
    this.progressBarPracitceOther = progressBarPracitceOther;
    this.rvResultListMe = rvResultListMe;
    this.rvResultListOther = rvResultListOther;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbcPkResultReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbcPkResultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens in the next step. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_abc_pk_result_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcPkResultReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so id still holds the id
    // that failed. For example, if title_bar is absent, the break leaves id as R.id.title_bar and
    // the message names it.
    missingId: {
      id = R.id.iv_head_abc_me_ex;
      SimpleDraweeView ivHeadAbcMeEx = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcMeEx == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_other_ex;
      SimpleDraweeView ivHeadAbcOtherEx = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcOtherEx == null) {
        break missingId;
      }

      id = R.id.progress_bar_pracitce_me;
      ColorArcProgressBar progressBarPracitceMe = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPracitceMe == null) {
        break missingId;
      }

      id = R.id.progress_bar_pracitce_other;
      ColorArcProgressBar progressBarPracitceOther = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPracitceOther == null) {
        break missingId;
      }

      id = R.id.rv_result_list_me;
      RecyclerView rvResultListMe = ViewBindings.findChildViewById(rootView, id);
      if (rvResultListMe == null) {
        break missingId;
      }

      id = R.id.rv_result_list_other;
      RecyclerView rvResultListOther = ViewBindings.findChildViewById(rootView, id);
      if (rvResultListOther == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAbcPkResultReportBinding((RelativeLayout) rootView, ivHeadAbcMeEx,
          ivHeadAbcOtherEx, progressBarPracitceMe, progressBarPracitceOther, rvResultListMe,
          rvResultListOther, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
