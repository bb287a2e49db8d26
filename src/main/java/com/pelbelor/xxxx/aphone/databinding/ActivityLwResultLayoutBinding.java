/*
 * Gives typed, final access to the views of the activity_lw_result_layout layout, including an app
 * bar, a coordinator, a list and two LinearLayout button rows. inflate builds the view tree,
 * optionally attaches it, and passes the root to bind. bind checks fourteen descendants in field
 * order and stops at the first absent one, throwing with its resource name. rlRoot is not looked
 * up but is the root itself, so it and getRoot refer to one RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityLwResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llHomeworkBts;

  @NonNull
  public final LinearLayout llNormalBts;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View topWhite;

  /**
   * An ImageView here, while the other bindings declare tvBack as a TextView; the tv_back view in
   * this layout must match, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvHomeworkPhoto;

  @NonNull
  public final TextView tvHomeworkReStart;

  @NonNull
  public final TextView tvPhotoCheck;

  @NonNull
  public final TextView tvReStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Sixteen parameters, several of the same type; the call in bind must keep this exact order,
   * since swapping two TextViews would still compile and bind the wrong view.
   */
  private ActivityLwResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivHead, @NonNull LinearLayout llHomeworkBts,
      @NonNull LinearLayout llNormalBts, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull View topWhite,
      @NonNull ImageView tvBack, @NonNull TextView tvHomeworkPhoto,
      @NonNull TextView tvHomeworkReStart, @NonNull TextView tvPhotoCheck,
      @NonNull TextView tvReStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.ivHead = ivHead;
    this.llHomeworkBts = llHomeworkBts;
    this.llNormalBts = llNormalBts;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.topWhite = topWhite;
    this.tvBack = tvBack;
    this.tvHomeworkPhoto = tvHomeworkPhoto;
    this.tvHomeworkReStart = tvHomeworkReStart;
    this.tvPhotoCheck = tvPhotoCheck;
    this.tvReStart = tvReStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLwResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLwResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root instead of the
    // parent while still using the parent's layout params.
    View root = inflater.inflate(R.layout.activity_lw_result_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLwResultLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Checks run in the order of the fields, so when several views are absent only the first is
    // reported; for example, app_bar_layout is reported before tv_title.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_homework_bts;
      LinearLayout llHomeworkBts = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkBts == null) {
        break missingId;
      }

      id = R.id.ll_normal_bts;
      LinearLayout llNormalBts = ViewBindings.findChildViewById(rootView, id);
      if (llNormalBts == null) {
        break missingId;
      }

      // The root cast happens midway through the checks, so a root that is not a RelativeLayout
      // throws ClassCastException before rl_title and later ids are looked up, and never reaches
      // the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_white;
      View topWhite = ViewBindings.findChildViewById(rootView, id);
      if (topWhite == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_homework_photo;
      TextView tvHomeworkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkPhoto == null) {
        break missingId;
      }

      id = R.id.tv_homework_re_start;
      TextView tvHomeworkReStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkReStart == null) {
        break missingId;
      }

      id = R.id.tv_photo_check;
      TextView tvPhotoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCheck == null) {
        break missingId;
      }

      id = R.id.tv_re_start;
      TextView tvReStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same RelativeLayout, filling both the private root
      // and the public rlRoot field.
      return new ActivityLwResultLayoutBinding((RelativeLayout) rootView, appBarLayout, coordinator,
          ivHead, llHomeworkBts, llNormalBts, rlRoot, rlTitle, rvList, topWhite, tvBack,
          tvHomeworkPhoto, tvHomeworkReStart, tvPhotoCheck, tvReStart, tvTitle);
    }
    // getResourceName turns the saved int id into a full name, such as one ending in id/top_white,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
