/*
 * Gives typed access to the views of the read-details screen layout. inflate turns the layout
 * resource into a view tree and passes its root to bind, which finds each named child and builds a
 * holder whose getRoot returns the top ConstraintLayout. bind either returns a fully populated
 * instance or throws, so every public view field is set once in the private constructor and is
 * never null afterwards.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;

public final class ActivityReadDetailsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which exposes it as the ConstraintLayout the
   * layout must start with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitleBlue;

  @NonNull
  public final FrameLayout flTitleWhite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvReadDetails;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvGoRead;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitleBlack;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is missing.
   */
  private ActivityReadDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleBlue, @NonNull FrameLayout flTitleWhite, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackBlack, @NonNull ImageView ivBg, @NonNull ImageView ivBook,
      @NonNull ImageView ivBookBg, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvReadDetails, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvBookName, @NonNull TextView tvFire, @NonNull TextView tvGoRead,
      @NonNull TextView tvHint, @NonNull TextView tvTitleBlack) {
    this.rootView = rootView;
    this.flTitleBlue = flTitleBlue;
    this.flTitleWhite = flTitleWhite;
    this.ivBack = ivBack;
    this.ivBackBlack = ivBackBlack;
    this.ivBg = ivBg;
    this.ivBook = ivBook;
    this.ivBookBg = ivBookBg;
    this.nsv = nsv;
    this.rvReadDetails = rvReadDetails;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvBookName = tvBookName;
    this.tvFire = tvFire;
    this.tvGoRead = tvGoRead;
    this.tvHint = tvHint;
    this.tvTitleBlack = tvTitleBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-based layout params and is not attached
   * anywhere; the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityReadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when a parent is given lets the parent supply layout
    // params while this method controls attachment, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_read_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constructor call casts rootView, so it must be a ConstraintLayout or a ClassCastException
   * follows once all lookups succeed.
   */
  @NonNull
  public static ActivityReadDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each step stores the resource id in id before the lookup, so when a lookup returns null and
    // the block is left early, id still names the missing view; if iv_back is absent, for example,
    // the first two checks pass, id becomes R.id.iv_back, and the message names that resource.
    missingId: {
      id = R.id.fl_title_blue;
      // findChildViewById searches below rootView for this id, so views nested inside child
      // containers are found.
      FrameLayout flTitleBlue = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBlue == null) {
        break missingId;
      }

      id = R.id.fl_title_white;
      FrameLayout flTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (flTitleWhite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_black;
      ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book_bg;
      ImageView ivBookBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_read_details;
      RecyclerView rvReadDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvReadDetails == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_fire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tv_go_read;
      TextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title_black;
      TextView tvTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlack == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityReadDetailsBinding((ConstraintLayout) rootView, flTitleBlue, flTitleWhite,
          ivBack, ivBackBlack, ivBg, ivBook, ivBookBg, nsv, rvReadDetails, smartRefreshLayout,
          tvBookName, tvFire, tvGoRead, tvHint, tvTitleBlack);
    }
    // Turns the numeric id into its full resource name so the failure message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
