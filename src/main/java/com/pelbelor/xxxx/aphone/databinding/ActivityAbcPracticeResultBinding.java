/*
 * Binds the practice result layout. inflate builds R.layout.activity_abc_practice_result and hands
 * the root to bind, which finds five required descendants by id and passes them with the root to
 * the private constructor. getRoot returns the root RelativeLayout, and the public final fields
 * give callers the two text views, the progress bar, the list and the title bar directly. A layout
 * missing any of the five ids makes bind throw instead of return.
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
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;

public final class ActivityAbcPracticeResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ABCTimeTextView practiceAgain;

  @NonNull
  public final ColorArcProgressBar progressBarPracitce;

  @NonNull
  public final RecyclerView rvResultList;

  @NonNull
  public final ABCTimeTextView submitPractice;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  private ActivityAbcPracticeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ABCTimeTextView practiceAgain, @NonNull ColorArcProgressBar progressBarPracitce,
      @NonNull RecyclerView rvResultList, @NonNull ABCTimeTextView submitPractice,
      @NonNull ABCTimeTitleBar titleBar) {
    this.rootView = rootView;
    this.practiceAgain = practiceAgain;
    this.progressBarPracitce = progressBarPracitce;
    this.rvResultList = rvResultList;
    this.submitPractice = submitPractice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbcPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build matching layout params.
   * addView then attaches only on request, so attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAbcPracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abc_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result is typed by its local variable. A view with the right id but another
   * class therefore fails with ClassCastException at that assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static ActivityAbcPracticeResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The order decides what gets reported. If both submit_practice and title_bar are absent, the
    // break at submit_practice leaves id on it, and title_bar is never checked.
    missingId: {
      id = R.id.practice_again;
      ABCTimeTextView practiceAgain = ViewBindings.findChildViewById(rootView, id);
      if (practiceAgain == null) {
        break missingId;
      }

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

      id = R.id.submit_practice;
      ABCTimeTextView submitPractice = ViewBindings.findChildViewById(rootView, id);
      if (submitPractice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root's class is checked only by this
      // cast, so a non-RelativeLayout root throws ClassCastException here.
      return new ActivityAbcPracticeResultBinding((RelativeLayout) rootView, practiceAgain,
          progressBarPracitce, rvResultList, submitPractice, titleBar);
    }
    // getResourceName maps the saved id back to its resource name, so the exception message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
