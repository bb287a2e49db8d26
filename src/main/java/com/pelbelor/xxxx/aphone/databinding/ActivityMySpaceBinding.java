/*
 * Binds the activity_my_space layout to typed view references. The inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up each required child by resource
 * id, in a fixed order, inside one labeled block. The first lookup that finds nothing breaks out
 * of the block, so a NullPointerException can name that id. A binding therefore exists only when
 * every listed view was found, which is what lets every field be non-null. The object holds only
 * final view references and no other state.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

/**
 * Holds one final reference per required view, plus the root. The constructor is private, so
 * instances come only from bind, and every field is set exactly once during that call.
 */
public final class ActivityMySpaceBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * receives to FrameLayout, so a root of any other class fails with ClassCastException before a
   * binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMyMedal;

  @NonNull
  public final FrameLayout flDubProduct;

  @NonNull
  public final FrameLayout flMyVisualize;

  @NonNull
  public final FrameLayout flStar;

  @NonNull
  public final FrameLayout flStudyDynamic;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTitleBlack;

  @NonNull
  public final FrameLayout flTitleWhite;

  @NonNull
  public final FrameLayout flVisualize;

  /**
   * ivBackBlack and ivBackWhite are separate views, each required and each looked up
   * independently. The same holds for the other Black/White pairs below, so removing either half
   * of a pair from the layout makes bind fail.
   */
  @NonNull
  public final ImageView ivBackBlack;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivEditBlack;

  @NonNull
  public final ImageView ivEditWhite;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * Typed as plain View, unlike the ImageView fields around it, so callers get only View methods
   * here unless they cast.
   */
  @NonNull
  public final View ivMyVisualize;

  @NonNull
  public final ImageView ivSettingBlack;

  @NonNull
  public final ImageView ivSettingWhite;

  @NonNull
  public final ImageView ivSummerVip;

  @NonNull
  public final View lineStar;

  @NonNull
  public final LottieAnimationView lottieVisualize;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvDubProduct;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final RecyclerView rvStudyDynamic;

  /**
   * Both this field and swipeRefreshLayout below are required. bind fails if either id is absent
   * from the layout, even though only their ids link them to it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAllMedal;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDubProduct;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHistoryGood;

  @NonNull
  public final TextView tvMyMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvStudyDay;

  @NonNull
  public final TextView tvStudyDynamic;

  @NonNull
  public final TextView tvTitleBlack;

  @NonNull
  public final TextView tvTitleWhite;

  @NonNull
  public final TextView tvTotalMedal;

  /**
   * vBottom, vBottom2 and vLine are held as plain View, so any view class in the layout with these
   * ids satisfies bind.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottom2;

  @NonNull
  public final View vLine;

  /**
   * Only stores the references, in the order bind passes them, and checks nothing itself, so the
   * non-null guarantee rests entirely on bind. Many parameters share a type, so reordering them
   * without the matching change in bind would still compile but would swap views.
   */
  private ActivityMySpaceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMyMedal, @NonNull FrameLayout flDubProduct,
      @NonNull FrameLayout flMyVisualize, @NonNull FrameLayout flStar,
      @NonNull FrameLayout flStudyDynamic, @NonNull FrameLayout flTitle,
      @NonNull FrameLayout flTitleBlack, @NonNull FrameLayout flTitleWhite,
      @NonNull FrameLayout flVisualize, @NonNull ImageView ivBackBlack,
      @NonNull ImageView ivBackWhite, @NonNull ImageView ivEditBlack,
      @NonNull ImageView ivEditWhite, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull View ivMyVisualize, @NonNull ImageView ivSettingBlack,
      @NonNull ImageView ivSettingWhite, @NonNull ImageView ivSummerVip, @NonNull View lineStar,
      @NonNull LottieAnimationView lottieVisualize, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvDubProduct, @NonNull RecyclerView rvMedalList,
      @NonNull RecyclerView rvStudyDynamic, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAllMedal,
      @NonNull TextView tvClass, @NonNull TextView tvDubProduct, @NonNull TextView tvEmpty,
      @NonNull TextView tvGood, @NonNull TextView tvHistoryGood, @NonNull TextView tvMyMedal,
      @NonNull TextView tvName, @NonNull TextView tvSecret, @NonNull TextView tvSignDay,
      @NonNull TextView tvStarNum, @NonNull TextView tvStudyDay, @NonNull TextView tvStudyDynamic,
      @NonNull TextView tvTitleBlack, @NonNull TextView tvTitleWhite,
      @NonNull TextView tvTotalMedal, @NonNull View vBottom, @NonNull View vBottom2,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clMyMedal = clMyMedal;
    this.flDubProduct = flDubProduct;
    this.flMyVisualize = flMyVisualize;
    this.flStar = flStar;
    this.flStudyDynamic = flStudyDynamic;
    this.flTitle = flTitle;
    this.flTitleBlack = flTitleBlack;
    this.flTitleWhite = flTitleWhite;
    this.flVisualize = flVisualize;
    this.ivBackBlack = ivBackBlack;
    this.ivBackWhite = ivBackWhite;
    this.ivEditBlack = ivEditBlack;
    this.ivEditWhite = ivEditWhite;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivMyVisualize = ivMyVisualize;
    this.ivSettingBlack = ivSettingBlack;
    this.ivSettingWhite = ivSettingWhite;
    this.ivSummerVip = ivSummerVip;
    this.lineStar = lineStar;
    this.lottieVisualize = lottieVisualize;
    this.nsv = nsv;
    this.rvDubProduct = rvDubProduct;
    this.rvMedalList = rvMedalList;
    this.rvStudyDynamic = rvStudyDynamic;
    this.smartRefreshLayout = smartRefreshLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAllMedal = tvAllMedal;
    this.tvClass = tvClass;
    this.tvDubProduct = tvDubProduct;
    this.tvEmpty = tvEmpty;
    this.tvGood = tvGood;
    this.tvHistoryGood = tvHistoryGood;
    this.tvMyMedal = tvMyMedal;
    this.tvName = tvName;
    this.tvSecret = tvSecret;
    this.tvSignDay = tvSignDay;
    this.tvStarNum = tvStarNum;
    this.tvStudyDay = tvStudyDay;
    this.tvStudyDynamic = tvStudyDynamic;
    this.tvTitleBlack = tvTitleBlack;
    this.tvTitleWhite = tvTitleWhite;
    this.tvTotalMedal = tvTotalMedal;
    this.vBottom = vBottom;
    this.vBottom2 = vBottom2;
    this.vLine = vLine;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout that bind received, the same object on
   * every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is created without layout parameters from a
   * container and is left unattached.
   */
  @NonNull
  public static ActivityMySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityMySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it uses parent, when present, only to create
    // layout parameters for the root. It then returns root itself rather than parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_space, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the returned view in both cases. addView appends
      // it as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also wraps a tree that was inflated elsewhere, provided it contains every id below with a
   * compatible class and its root is a FrameLayout. It fails with NullPointerException at the
   * first missing id, or with ClassCastException when a found view or the root has an incompatible
   * type.
   */
  @NonNull
  public static ActivityMySpaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for use in the error message.
    int id;
    // Each break jumps straight past the block to the error code, while the success path leaves by
    // the return inside. Code after the block therefore runs only when a view is missing. The
    // label and the later String are both named missingId, which Java allows because labels have
    // their own namespace.
    missingId: {
      // id is set before each lookup, and the order of these steps decides which id is reported
      // when several are missing. For example, if both cl_my_medal and v_line are absent, only
      // cl_my_medal is named, because the break happens at the first check and the later lookups
      // never run.
      id = R.id.cl_my_medal;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment. A view with this id but another class throws ClassCastException here instead
      // of reaching the null check.
      ConstraintLayout clMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (clMyMedal == null) {
        break missingId;
      }

      id = R.id.fl_dub_product;
      FrameLayout flDubProduct = ViewBindings.findChildViewById(rootView, id);
      if (flDubProduct == null) {
        break missingId;
      }

      id = R.id.fl_my_visualize;
      FrameLayout flMyVisualize = ViewBindings.findChildViewById(rootView, id);
      if (flMyVisualize == null) {
        break missingId;
      }

      id = R.id.fl_star;
      FrameLayout flStar = ViewBindings.findChildViewById(rootView, id);
      if (flStar == null) {
        break missingId;
      }

      id = R.id.fl_study_dynamic;
      FrameLayout flStudyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (flStudyDynamic == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_title_black;
      FrameLayout flTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBlack == null) {
        break missingId;
      }

      id = R.id.fl_title_white;
      FrameLayout flTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (flTitleWhite == null) {
        break missingId;
      }

      id = R.id.fl_visualize;
      FrameLayout flVisualize = ViewBindings.findChildViewById(rootView, id);
      if (flVisualize == null) {
        break missingId;
      }

      id = R.id.iv_back_black;
      ImageView ivBackBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBlack == null) {
        break missingId;
      }

      id = R.id.iv_back_white;
      ImageView ivBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.iv_edit_black;
      ImageView ivEditBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBlack == null) {
        break missingId;
      }

      id = R.id.iv_edit_white;
      ImageView ivEditWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWhite == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_my_visualize;
      // Fetched as View, so any view class carrying iv_my_visualize passes this step.
      View ivMyVisualize = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVisualize == null) {
        break missingId;
      }

      id = R.id.iv_setting_black;
      ImageView ivSettingBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBlack == null) {
        break missingId;
      }

      id = R.id.iv_setting_white;
      ImageView ivSettingWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingWhite == null) {
        break missingId;
      }

      id = R.id.iv_summer_vip;
      ImageView ivSummerVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSummerVip == null) {
        break missingId;
      }

      id = R.id.line_star;
      View lineStar = ViewBindings.findChildViewById(rootView, id);
      if (lineStar == null) {
        break missingId;
      }

      id = R.id.lottie_visualize;
      LottieAnimationView lottieVisualize = ViewBindings.findChildViewById(rootView, id);
      if (lottieVisualize == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_dub_product;
      RecyclerView rvDubProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvDubProduct == null) {
        break missingId;
      }

      id = R.id.rv_medal_list;
      RecyclerView rvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      id = R.id.rv_study_dynamic;
      RecyclerView rvStudyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyDynamic == null) {
        break missingId;
      }

      // Looked up by id only, like swipeRefreshLayout next. Both refresh containers must be
      // present, and missing either one ends bind with this step's id or the next.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_medal;
      TextView tvAllMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMedal == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_dub_product;
      TextView tvDubProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvDubProduct == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_history_good;
      TextView tvHistoryGood = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryGood == null) {
        break missingId;
      }

      id = R.id.tv_my_medal;
      TextView tvMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_study_day;
      TextView tvStudyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDay == null) {
        break missingId;
      }

      id = R.id.tv_study_dynamic;
      TextView tvStudyDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDynamic == null) {
        break missingId;
      }

      id = R.id.tv_title_black;
      TextView tvTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlack == null) {
        break missingId;
      }

      id = R.id.tv_title_white;
      TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWhite == null) {
        break missingId;
      }

      id = R.id.tv_total_medal;
      TextView tvTotalMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMedal == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_bottom2;
      View vBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (vBottom2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every argument is non-null. Arguments are
      // positional and must follow the constructor's parameter order exactly, because a swap
      // between views of the same type would compile.
      return new ActivityMySpaceBinding((FrameLayout) rootView, clMyMedal, flDubProduct,
          flMyVisualize, flStar, flStudyDynamic, flTitle, flTitleBlack, flTitleWhite, flVisualize,
          ivBackBlack, ivBackWhite, ivEditBlack, ivEditWhite, ivHead, ivHeadBg, ivMyVisualize,
          ivSettingBlack, ivSettingWhite, ivSummerVip, lineStar, lottieVisualize, nsv, rvDubProduct,
          rvMedalList, rvStudyDynamic, smartRefreshLayout, swipeRefreshLayout, tvAllMedal, tvClass,
          tvDubProduct, tvEmpty, tvGood, tvHistoryGood, tvMyMedal, tvName, tvSecret, tvSignDay,
          tvStarNum, tvStudyDay, tvStudyDynamic, tvTitleBlack, tvTitleWhite, tvTotalMedal, vBottom,
          vBottom2, vLine);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message identifies the view. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name. For example, it ends in id/tv_empty when only that view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
