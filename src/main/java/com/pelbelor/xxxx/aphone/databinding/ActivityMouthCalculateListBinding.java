/*
 * Binds the views of the activity_mouth_calculate_list layout to typed final fields, so callers do
 * not have to look each one up again. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required child by ID in a fixed order and creates the binding only
 * when all of them are found. The first absent ID ends the search with a NullPointerException that
 * names that resource. The fields are final and set once, and getRoot returns the same
 * RelativeLayout that rlRoot holds.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Holds one reference per view that has an ID. The constructor is private, so instances come only
 * from bind.
 */
public final class ActivityMouthCalculateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llEmptyNewIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Uses the app's own TextView type, so the layout must declare that class under tv_book.
   * Otherwise the generic lookup result fails its cast in bind with a ClassCastException.
   */
  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  private ActivityMouthCalculateListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull LinearLayout llEmptyNewIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBook,
      @NonNull TextView tvGrade, @NonNull TextView tvPrint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llEmptyNewIcon = llEmptyNewIcon;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvBook = tvBook;
    this.tvGrade = tvGrade;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMouthCalculateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params. The
    // caller attaches the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMouthCalculateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. The view is added explicitly below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mouth_calculate_list, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind throws, the parent still holds the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMouthCalculateListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_empty_new_icon;
      LinearLayout llEmptyNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNewIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // The root itself serves as rlRoot instead of being looked up, so rootView must be a
      // RelativeLayout. A root of another type throws ClassCastException here, but only after the
      // first seven lookups have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is passed both as the root and
      // as rlRoot, so the two fields refer to one object.
      return new ActivityMouthCalculateListBinding((RelativeLayout) rootView, appBarLayout,
          coordinator, ivBack, ivHead, llEmptyNewIcon, recyclerView, rlEmpty, rlRoot, rlTitle,
          tvBook, tvGrade, tvPrint, tvTitle);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null. For
    // example, if tv_grade is missing after the earlier views were found, the message ends with
    // the resource name for tv_grade. If several views are missing, only the earliest in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
