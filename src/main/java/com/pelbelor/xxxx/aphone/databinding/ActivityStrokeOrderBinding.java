/*
 * Holds typed references to the views of the activity_stroke_order layout, so callers reach each
 * view without repeated id lookups. A binding is created only through inflate or bind. inflate
 * builds the view tree from the layout resource, adds it to a parent when asked, and hands the
 * root to bind. bind looks up each required id below the root in a fixed order, stops at the first
 * one that is absent and throws, and otherwise passes every found view to the private constructor,
 * which stores them in final fields that getRoot and the public fields expose.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

/**
 * All fields are final, so a binding stays tied to the one view tree it was built from. Holding a
 * binding keeps every referenced view reachable for as long as the binding itself is held.
 */
public final class ActivityStrokeOrderBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFayin;

  @NonNull
  public final TextView btMoreMean;

  @NonNull
  public final TextView btMoreMeanWhenNo;

  @NonNull
  public final CardView cv;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flLottie;

  @NonNull
  public final FrameLayout flNoAnimation;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  /**
   * ibBack, tvEmpty and tvTitle use the app's ui.normal TextView, not android.widget.TextView. The
   * field, the constructor parameter and the local in bind must all keep that same type for these
   * three.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView ibBack;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivPlayPinyin;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivPrintImg;

  @NonNull
  public final ImageView ivReStart;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottomStrokeInfo;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llHomeworkBt;

  @NonNull
  public final LinearLayout llInfos;

  @NonNull
  public final LinearLayout llPinyinInfo;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView rcUnitChars;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPrint;

  /**
   * searchEdit is the app's ClearEditText and tvNoAnimation is its ChineseFontTextView, so the
   * layout must place views of those classes at search_edit and tv_no_animation.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentStroke;

  @NonNull
  public final TextView tvCurrentUnit;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ChineseFontTextView tvNoAnimation;

  @NonNull
  public final TextView tvReStart;

  @NonNull
  public final TextView tvShowPinyin;

  @NonNull
  public final TextView tvStrokeCount;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class at v_bottom.
   */
  @NonNull
  public final View vBottom;

  /**
   * Only bind calls this constructor. Arguments are positional and many share a type, so swapping
   * two TextViews in the call at the end of bind still compiles but points a field at the wrong
   * view. Keep this parameter list and that call in the same order.
   */
  private ActivityStrokeOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btFayin,
      @NonNull TextView btMoreMean, @NonNull TextView btMoreMeanWhenNo, @NonNull CardView cv,
      @NonNull FrameLayout flEmpty, @NonNull FrameLayout flLottie,
      @NonNull FrameLayout flNoAnimation, @NonNull FlexboxLayout flexBoxLayout,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView ibBack, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivPlayPinyin,
      @NonNull ImageView ivPrint, @NonNull ImageView ivPrintImg, @NonNull ImageView ivReStart,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottomStrokeInfo,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llHomeworkBt,
      @NonNull LinearLayout llInfos, @NonNull LinearLayout llPinyinInfo,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView rcUnitChars,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvPrint, @NonNull ClearEditText searchEdit, @NonNull ScrollView svView,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentStroke,
      @NonNull TextView tvCurrentUnit, @NonNull TextView tvDone,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty,
      @NonNull TextView tvNext, @NonNull ChineseFontTextView tvNoAnimation,
      @NonNull TextView tvReStart, @NonNull TextView tvShowPinyin, @NonNull TextView tvStrokeCount,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle, @NonNull View vBottom) {
    // Each field is assigned exactly once here. After the layout is rebuilt, a new inflate or bind
    // is needed, because an existing binding cannot be pointed at new views.
    this.rootView = rootView;
    this.btFayin = btFayin;
    this.btMoreMean = btMoreMean;
    this.btMoreMeanWhenNo = btMoreMeanWhenNo;
    this.cv = cv;
    this.flEmpty = flEmpty;
    this.flLottie = flLottie;
    this.flNoAnimation = flNoAnimation;
    this.flexBoxLayout = flexBoxLayout;
    this.ibBack = ibBack;
    this.ivCatalog = ivCatalog;
    this.ivPlayPinyin = ivPlayPinyin;
    this.ivPrint = ivPrint;
    this.ivPrintImg = ivPrintImg;
    this.ivReStart = ivReStart;
    this.ivSearch = ivSearch;
    this.llBottomStrokeInfo = llBottomStrokeInfo;
    this.llDone = llDone;
    this.llHomeworkBt = llHomeworkBt;
    this.llInfos = llInfos;
    this.llPinyinInfo = llPinyinInfo;
    this.lottieAnimationView = lottieAnimationView;
    this.rcUnitChars = rcUnitChars;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvPrint = rvPrint;
    this.searchEdit = searchEdit;
    this.svView = svView;
    this.tvCancel = tvCancel;
    this.tvCurrentStroke = tvCurrentStroke;
    this.tvCurrentUnit = tvCurrentUnit;
    this.tvDone = tvDone;
    this.tvEmpty = tvEmpty;
    this.tvNext = tvNext;
    this.tvNoAnimation = tvNoAnimation;
    this.tvReStart = tvReStart;
    this.tvShowPinyin = tvShowPinyin;
    this.tvStrokeCount = tvStrokeCount;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant LinearLayout return, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrokeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this form never reaches addView.
    // The root comes back detached, with no layout parameters generated from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_stroke_order on every call, so each call yields a new, independent
   * view tree and binding.
   */
  @NonNull
  public static ActivityStrokeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when one is given, to build layout
    // parameters for the root, and leaves attaching to the next step. It also makes inflate return
    // the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_stroke_order, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any root view inflated from a matching layout. It must be a LinearLayout and must
   * contain every id looked up below; ViewBindings.findChildViewById searches beneath rootView for
   * each one.
   */
  @NonNull
  public static ActivityStrokeOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block stands in for nested ifs. Each lookup first records its id, so any break
    // leaves id naming the absent view. Lookups run in the fixed order below: if both cv and
    // tv_next are missing, the break at cv fires first and the message names only cv.
    missingId: {
      id = R.id.bt_fayin;
      // findChildViewById casts its result to the variable's type, so a view of a different class
      // at this id fails with ClassCastException rather than with the missing-view message. The
      // same holds for every lookup below.
      TextView btFayin = ViewBindings.findChildViewById(rootView, id);
      if (btFayin == null) {
        break missingId;
      }

      id = R.id.bt_more_mean;
      TextView btMoreMean = ViewBindings.findChildViewById(rootView, id);
      if (btMoreMean == null) {
        break missingId;
      }

      id = R.id.bt_more_mean_when_no;
      TextView btMoreMeanWhenNo = ViewBindings.findChildViewById(rootView, id);
      if (btMoreMeanWhenNo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fl_lottie;
      FrameLayout flLottie = ViewBindings.findChildViewById(rootView, id);
      if (flLottie == null) {
        break missingId;
      }

      id = R.id.fl_no_animation;
      FrameLayout flNoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flNoAnimation == null) {
        break missingId;
      }

      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.ib_back;
      com.pelbelor.xxxx.aphone.ui.normal.TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_play_pinyin;
      ImageView ivPlayPinyin = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPinyin == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_print_img;
      ImageView ivPrintImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintImg == null) {
        break missingId;
      }

      id = R.id.iv_re_start;
      ImageView ivReStart = ViewBindings.findChildViewById(rootView, id);
      if (ivReStart == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_stroke_info;
      LinearLayout llBottomStrokeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStrokeInfo == null) {
        break missingId;
      }

      id = R.id.ll_done;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.ll_homework_bt;
      LinearLayout llHomeworkBt = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkBt == null) {
        break missingId;
      }

      id = R.id.ll_infos;
      LinearLayout llInfos = ViewBindings.findChildViewById(rootView, id);
      if (llInfos == null) {
        break missingId;
      }

      id = R.id.ll_pinyin_info;
      LinearLayout llPinyinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPinyinInfo == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, so R.id.lottieAnimationView keeps that
      // spelling; renaming it in the layout means renaming it here too.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rc_unit_chars;
      RecyclerView rcUnitChars = ViewBindings.findChildViewById(rootView, id);
      if (rcUnitChars == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_print;
      RecyclerView rvPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvPrint == null) {
        break missingId;
      }

      id = R.id.search_edit;
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_stroke;
      TextView tvCurrentStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStroke == null) {
        break missingId;
      }

      id = R.id.tv_current_unit;
      TextView tvCurrentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUnit == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_animation;
      ChineseFontTextView tvNoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnimation == null) {
        break missingId;
      }

      id = R.id.tv_re_start;
      TextView tvReStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReStart == null) {
        break missingId;
      }

      id = R.id.tv_show_pinyin;
      TextView tvShowPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPinyin == null) {
        break missingId;
      }

      id = R.id.tv_stroke_count;
      TextView tvStrokeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_bottom is the last check; getting past it means all required ids resolved.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds. A root of another class
      // that holds all the ids fails here with ClassCastException instead of with the missing-view
      // message.
      return new ActivityStrokeOrderBinding((LinearLayout) rootView, btFayin, btMoreMean,
          btMoreMeanWhenNo, cv, flEmpty, flLottie, flNoAnimation, flexBoxLayout, ibBack, ivCatalog,
          ivPlayPinyin, ivPrint, ivPrintImg, ivReStart, ivSearch, llBottomStrokeInfo, llDone,
          llHomeworkBt, llInfos, llPinyinInfo, lottieAnimationView, rcUnitChars, rlSearch, rlTitle,
          rvPrint, searchEdit, svView, tvCancel, tvCurrentStroke, tvCurrentUnit, tvDone, tvEmpty,
          tvNext, tvNoAnimation, tvReStart, tvShowPinyin, tvStrokeCount, tvTitle, vBottom);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full
    // package:type/entry name, ending in id/cv for example, so the message identifies the view. It
    // throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and inflate: callers
    // get either a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
