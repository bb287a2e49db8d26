/*
 * Wraps the news_layout resource so its views can be used through typed fields. inflate builds the
 * view tree from that layout and hands the root to bind. bind resolves twenty-two child views by
 * id and passes them, with the root, to the private constructor. Once construction succeeds, every
 * public field holds a non-null view and getRoot returns the LinearLayout the tree was built from.
 * Callers either inflate a fresh tree or bind one inflated elsewhere; bind throws rather than
 * returning a partly filled object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.KeepCountdownView;

public final class NewsLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, so callers
   * attach or show the whole layout through that view rather than through any child field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flEyeProgress;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivSign;

  /**
   * KeepCountdownView is an app class. The layout must declare it, or a subclass, at
   * kcv_eye_progress; otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KeepCountdownView kcvEyeProgress;

  @NonNull
  public final LinearLayout llBroadcastExercises;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llEyeExercises;

  @NonNull
  public final LinearLayout llPark;

  @NonNull
  public final LinearLayout llPraised;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoSign;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView viewTop;

  /**
   * Only bind calls this, after checking that each argument is non-null, so no null check is
   * repeated here. The argument order must match the call in bind exactly. Many parameters share a
   * type, so a swapped pair would compile silently and wire the wrong view to a field.
   */
  private NewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clSign, @NonNull View emptySpace,
      @NonNull FrameLayout flEyeProgress, @NonNull FrameLayout flTop, @NonNull ImageView ivBanner,
      @NonNull ImageView ivSign, @NonNull KeepCountdownView kcvEyeProgress,
      @NonNull LinearLayout llBroadcastExercises, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llEyeExercises, @NonNull LinearLayout llPark,
      @NonNull LinearLayout llPraised, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTimer, @NonNull RecyclerView recyclerView, @NonNull TextView tvGoSign,
      @NonNull TextView tvProgress, @NonNull TextView tvSignContent, @NonNull TextView tvSignTitle,
      @NonNull View vLine, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.clSign = clSign;
    this.emptySpace = emptySpace;
    this.flEyeProgress = flEyeProgress;
    this.flTop = flTop;
    this.ivBanner = ivBanner;
    this.ivSign = ivSign;
    this.kcvEyeProgress = kcvEyeProgress;
    this.llBroadcastExercises = llBroadcastExercises;
    this.llCustomer = llCustomer;
    this.llEyeExercises = llEyeExercises;
    this.llPark = llPark;
    this.llPraised = llPraised;
    this.llProgress = llProgress;
    this.llTimer = llTimer;
    this.recyclerView = recyclerView;
    this.tvGoSign = tvGoSign;
    this.tvProgress = tvProgress;
    this.tvSignContent = tvSignContent;
    this.tvSignTitle = tvSignTitle;
    this.vLine = vLine;
    this.viewTop = viewTop;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind, so
   * callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent. The root therefore gets no layout params
   * from a container and is left detached.
   */
  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout params are generated for that
   * container. It always inflates detached and adds the view afterwards. When attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static NewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the last child of parent.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from news_layout. The root must be a LinearLayout because of
   * the cast at the end. Each child must have its declared class, or the assignment from the
   * generic lookup throws a ClassCastException.
   */
  @NonNull
  public static NewsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The labeled block gives every failed lookup a single exit. A break skips the return and
    // falls through to the throw below, with id still holding the id that failed. For example, if
    // cl_banner is found but cl_sign is not, id equals R.id.cl_sign when the block is left.
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_eye_progress;
      FrameLayout flEyeProgress = ViewBindings.findChildViewById(rootView, id);
      if (flEyeProgress == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.kcv_eye_progress;
      KeepCountdownView kcvEyeProgress = ViewBindings.findChildViewById(rootView, id);
      if (kcvEyeProgress == null) {
        break missingId;
      }

      id = R.id.ll_broadcast_exercises;
      LinearLayout llBroadcastExercises = ViewBindings.findChildViewById(rootView, id);
      if (llBroadcastExercises == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_eye_exercises;
      LinearLayout llEyeExercises = ViewBindings.findChildViewById(rootView, id);
      if (llEyeExercises == null) {
        break missingId;
      }

      id = R.id.ll_park;
      LinearLayout llPark = ViewBindings.findChildViewById(rootView, id);
      if (llPark == null) {
        break missingId;
      }

      id = R.id.ll_praised;
      LinearLayout llPraised = ViewBindings.findChildViewById(rootView, id);
      if (llPraised == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_go_sign;
      TextView tvGoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSign == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sign_content;
      TextView tvSignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignContent == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast assumes the layout's
      // top element is a LinearLayout.
      return new NewsLayoutBinding((LinearLayout) rootView, clBanner, clSign, emptySpace,
          flEyeProgress, flTop, ivBanner, ivSign, kcvEyeProgress, llBroadcastExercises, llCustomer,
          llEyeExercises, llPark, llPraised, llProgress, llTimer, recyclerView, tvGoSign,
          tvProgress, tvSignContent, tvSignTitle, vLine, viewTop);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException although nothing was dereferenced. Code
    // that catches a mismatched layout here must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
