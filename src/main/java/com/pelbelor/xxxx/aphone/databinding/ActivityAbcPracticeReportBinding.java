/*
 * Binds the practice report layout. inflate builds R.layout.activity_abc_practice_report and
 * passes its root to bind, which looks up three required descendants by id and stores them with
 * the root in a new instance. The fields are final and set once, and bind throws rather than
 * return a binding with any view absent.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;

public final class ActivityAbcPracticeReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorArcProgressBar progressBarPracitce;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  private ActivityAbcPracticeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorArcProgressBar progressBarPracitce, @NonNull RecyclerView rvResultList,
      @NonNull ABCTimeTitleBar titleBar) {
    this.rootView = rootView;
    this.progressBarPracitce = progressBarPracitce;
    this.rvResultList = rvResultList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are left unresolved against any
   * container.
   */
  @NonNull
  public static ActivityAbcPracticeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching is done separately through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityAbcPracticeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abc_practice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcPracticeReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order, starting with progress_bar_pracitce. If rv_result_list is
    // absent, id still holds its value at the break and the message names it, while title_bar is
    // never searched.
    missingId: {
      id = R.id.progress_bar_pracitce;
      ColorArcProgressBar progressBarPracitce = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPracitce == null) {
        break missingId;
      }

      id = R.id.rv_result_list;
      RecyclerView rvResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvResultList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout. Otherwise it throws
      // ClassCastException even though every child was found.
      return new ActivityAbcPracticeReportBinding((RelativeLayout) rootView, progressBarPracitce,
          rvResultList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
