/*
 * Binds the activity_study_tools_search layout. inflate creates the view tree, attaches it to a
 * parent when asked, and hands the root to bind. bind looks up five required ids in order, throws
 * on the first one absent, and otherwise returns a binding holding the found views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityStudyToolsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etSearch is android.widget.EditText, while tvBack and tvCancel use the imported ui.normal
   * TextView.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rl_title is a LinearLayout in this layout, whereas ActivityStudyToolsBinding binds the same id
   * name as a RelativeLayout, so code shared between the two cannot assume one type.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  private ActivityStudyToolsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyToolsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyToolsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_tools_search, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyToolsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If et_search is missing, id still equals R.id.et_search at the break, and the exception
    // names et_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of the wrong class surfaces as
      // ClassCastException, not as the missing-view message.
      return new ActivityStudyToolsSearchBinding((LinearLayout) rootView, etSearch, recyclerView,
          rlTitle, tvBack, tvCancel);
    }
    // Reached only by a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
