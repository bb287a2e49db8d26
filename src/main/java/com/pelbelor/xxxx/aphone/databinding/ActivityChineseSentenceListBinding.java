/*
 * Binds the activity_chinese_sentence_list layout, whose RelativeLayout root contains an app bar,
 * a coordinator, a barrage view with its container and tip text, several frame and linear
 * containers, a RecyclerView, an empty-state layout, and title, grade and count texts. inflate
 * creates the tree and passes it to bind, which looks up seventeen child views by ID, stops at the
 * first that is missing, and reuses the root itself as rlRoot. Only when every lookup succeeds
 * does the private constructor store all nineteen references, so no public field is ever null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.pelbelor.xxxx.aphone.ui.barrage.BarrageView;

public final class ActivityChineseSentenceListBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings here, this root is a RelativeLayout, and
   * the casts in bind rely on that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BarrageView barrageView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flBarrage;

  @NonNull
  public final FrameLayout flMe;

  @NonNull
  public final FrameLayout flPineCone;

  @NonNull
  public final FrameLayout flRules;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmptyNewIcon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching, because
   * findChildViewById searches only the root's children and would never match the root itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBarrageTip;

  /**
   * Fully qualified because the simple name TextView means the imported android.widget class;
   * tvTitle is declared the same way.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvGrade;

  @NonNull
  public final TextView tvPineNum;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  private ActivityChineseSentenceListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BarrageView barrageView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flBarrage,
      @NonNull FrameLayout flMe, @NonNull FrameLayout flPineCone, @NonNull FrameLayout flRules,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmptyNewIcon, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmpty,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBarrageTip, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvGrade,
      @NonNull TextView tvPineNum, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrageView = barrageView;
    this.coordinator = coordinator;
    this.flBarrage = flBarrage;
    this.flMe = flMe;
    this.flPineCone = flPineCone;
    this.flRules = flRules;
    this.ivBack = ivBack;
    this.llEmptyNewIcon = llEmptyNewIcon;
    this.llMenu = llMenu;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvBarrageTip = tvBarrageTip;
    this.tvGrade = tvGrade;
    this.tvPineNum = tvPineNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseSentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent requires a non-null parent, since the
    // root is then added with addView before binding.
    View root = inflater.inflate(R.layout.activity_chinese_sentence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseSentenceListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups follow a fixed order and stop at the first null; the only step without a lookup is
    // rl_root, which is taken from the root below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_barrage;
      FrameLayout flBarrage = ViewBindings.findChildViewById(rootView, id);
      if (flBarrage == null) {
        break missingId;
      }

      id = R.id.fl_me;
      FrameLayout flMe = ViewBindings.findChildViewById(rootView, id);
      if (flMe == null) {
        break missingId;
      }

      id = R.id.fl_pine_cone;
      FrameLayout flPineCone = ViewBindings.findChildViewById(rootView, id);
      if (flPineCone == null) {
        break missingId;
      }

      id = R.id.fl_rules;
      FrameLayout flRules = ViewBindings.findChildViewById(rootView, id);
      if (flRules == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_new_icon;
      LinearLayout llEmptyNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNewIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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

      // No lookup and no null check: the root itself serves as rl_root, so this step cannot fail
      // and leaves id unchanged, and a failure at rl_title right after still reports rl_title.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_barrage_tip;
      TextView tvBarrageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageTip == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_pine_num;
      TextView tvPineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPineNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlRoot, so getRoot() and
      // rlRoot return the same view.
      return new ActivityChineseSentenceListBinding((RelativeLayout) rootView, appBarLayout,
          barrageView, coordinator, flBarrage, flMe, flPineCone, flRules, ivBack, llEmptyNewIcon,
          llMenu, recyclerView, rlEmpty, rlRoot, rlTitle, tvBarrageTip, tvGrade, tvPineNum,
          tvTitle);
    }
    // id holds the first missing view's ID. For instance, if fl_me is absent after app_bar_layout,
    // barrage_view, coordinator and fl_barrage were found, the resource name ends in id/fl_me, and
    // the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
