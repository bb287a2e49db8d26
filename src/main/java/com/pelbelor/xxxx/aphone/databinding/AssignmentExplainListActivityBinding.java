/*
 * Connects the views of the assignment_explain_list_activity layout to typed fields, so callers
 * reach each view without repeated lookups. Callers get an instance through inflate, which builds
 * the view tree and passes it to bind, or they call bind directly on a tree inflated elsewhere.
 * bind looks up fifteen required children in a fixed order. It then either builds the object with
 * all of them or throws on the first one that is missing. Every field is final and set once in the
 * private constructor, so a binding always reflects the tree it was made from.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelbelor.xxxx.aphone.R;

public final class AssignmentExplainListActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final TextView ivCloseEmptyData;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LinearLayout llEmptyNewIcon;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Reached only from bind, and only after every lookup has returned a non-null view, so none of
   * the public fields can be null.
   */
  private AssignmentExplainListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull TextView ivCloseEmptyData,
      @NonNull SimpleDraweeView ivIcon, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llDataEmpty, @NonNull LinearLayout llEmptyNewIcon,
      @NonNull RecyclerView rcList, @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlTitle,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvGrade, @NonNull TextView tvPlayCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.ivCloseEmptyData = ivCloseEmptyData;
    this.ivIcon = ivIcon;
    this.llCount = llCount;
    this.llDataEmpty = llDataEmpty;
    this.llEmptyNewIcon = llEmptyNewIcon;
    this.rcList = rcList;
    this.rlInfo = rlInfo;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvGrade = tvGrade;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AssignmentExplainListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentExplainListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params that
    // fit the parent's type. It still returns the layout root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.assignment_explain_list_activity, parent, false);
    // Attachment happens here, after inflation, so the same root view is both added and bound.
    // Callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains every required id below the given root, whether it came from
   * inflate or from elsewhere.
   */
  @NonNull
  public static AssignmentExplainListActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error path reads it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path. The success path returns from inside the block.
    missingId: {
      id = R.id.bar_layout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.iv_close_empty_data;
      TextView ivCloseEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmptyData == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_data_empty;
      LinearLayout llDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llDataEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_new_icon;
      LinearLayout llEmptyNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNewIcon == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new AssignmentExplainListActivityBinding((CoordinatorLayout) rootView, barLayout,
          ivCloseEmptyData, ivIcon, llCount, llDataEmpty, llEmptyNewIcon, rcList, rlInfo, rlTitle,
          toolbar, toolbarLayout, tvGrade, tvPlayCount, tvTitle, tvVideoCount);
    }
    // For example, if bar_layout and iv_close_empty_data are found but iv_icon is not, id still
    // equals R.id.iv_icon. getResourceName then turns it into a package:id/iv_icon string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
