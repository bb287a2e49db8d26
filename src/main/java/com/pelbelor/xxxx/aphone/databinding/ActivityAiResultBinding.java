/*
 * Maps the AI result layout, rooted at a RelativeLayout, onto thirty typed fields covering its
 * linear and frame containers, tab strip, two pagers, list and many text views. The inflate
 * overloads produce the tree from R.layout.activity_ai_result and hand it to bind. bind resolves
 * every child by id in a fixed sequence and builds the holder only after all thirty lookups have
 * succeeded. Callers can therefore use any field without null checks. A layout that lacks one of
 * the ids fails at bind time with a NullPointerException naming the first id in the sequence that
 * is absent, not later at the point of use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;
import com.pelbelor.xxxx.aphone.ui.ZHLViewPager;

public final class ActivityAiResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final LinearLayout llBottomBt;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final LinearLayout llShareHaveGold;

  @NonNull
  public final LinearLayout llWordWriteResult;

  @NonNull
  public final LinearLayout llZxfBts;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Typed as the SlidingTabLayout class from the com.flyco.tablayout library, so the layout must
   * declare that exact widget, or a subclass of it, under this id.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ListViewForScrollView sv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvNoNetRetake;

  @NonNull
  public final TextView tvReasonHint;

  @NonNull
  public final TextView tvResultLess;

  @NonNull
  public final TextView tvResultMore;

  @NonNull
  public final TextView tvResultRight;

  @NonNull
  public final TextView tvResultTotal;

  @NonNull
  public final TextView tvResultWrong;

  @NonNull
  public final TextView tvSeeSupport;

  @NonNull
  public final TextView tvTakePictureAgain;

  @NonNull
  public final TextView tvTakePictureAgainSuccess;

  @NonNull
  public final FrameLayout viewDirection;

  @NonNull
  public final LinearLayout viewHide;

  @NonNull
  public final LinearLayout viewMatch;

  @NonNull
  public final LinearLayout viewNotMatch;

  /**
   * Typed as the app's own ZHLViewPager, while viewPagerAnswer below is a plain androidx
   * ViewPager. The two ids must be declared with matching classes in the layout.
   */
  @NonNull
  public final ZHLViewPager viewPagerAiImages;

  @NonNull
  public final ViewPager viewPagerAnswer;

  @NonNull
  public final RelativeLayout viewShare;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private, so bind is the only caller. The argument order must line up exactly with the order
   * used in bind's constructor call, because many parameters share a type and a swap would still
   * compile.
   */
  private ActivityAiResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpDown,
      @NonNull LinearLayout llBottomBt, @NonNull LinearLayout llNoNet,
      @NonNull LinearLayout llNoResult, @NonNull LinearLayout llShareHaveGold,
      @NonNull LinearLayout llWordWriteResult, @NonNull LinearLayout llZxfBts,
      @NonNull RelativeLayout rlHead, @NonNull SlidingTabLayout slidingTabLayout,
      @NonNull ListViewForScrollView sv, @NonNull TextView tvBack, @NonNull TextView tvFeedBack,
      @NonNull TextView tvNoNetRetake, @NonNull TextView tvReasonHint,
      @NonNull TextView tvResultLess, @NonNull TextView tvResultMore,
      @NonNull TextView tvResultRight, @NonNull TextView tvResultTotal,
      @NonNull TextView tvResultWrong, @NonNull TextView tvSeeSupport,
      @NonNull TextView tvTakePictureAgain, @NonNull TextView tvTakePictureAgainSuccess,
      @NonNull FrameLayout viewDirection, @NonNull LinearLayout viewHide,
      @NonNull LinearLayout viewMatch, @NonNull LinearLayout viewNotMatch,
      @NonNull ZHLViewPager viewPagerAiImages, @NonNull ViewPager viewPagerAnswer,
      @NonNull RelativeLayout viewShare, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.ivUpDown = ivUpDown;
    this.llBottomBt = llBottomBt;
    this.llNoNet = llNoNet;
    this.llNoResult = llNoResult;
    this.llShareHaveGold = llShareHaveGold;
    this.llWordWriteResult = llWordWriteResult;
    this.llZxfBts = llZxfBts;
    this.rlHead = rlHead;
    this.slidingTabLayout = slidingTabLayout;
    this.sv = sv;
    this.tvBack = tvBack;
    this.tvFeedBack = tvFeedBack;
    this.tvNoNetRetake = tvNoNetRetake;
    this.tvReasonHint = tvReasonHint;
    this.tvResultLess = tvResultLess;
    this.tvResultMore = tvResultMore;
    this.tvResultRight = tvResultRight;
    this.tvResultTotal = tvResultTotal;
    this.tvResultWrong = tvResultWrong;
    this.tvSeeSupport = tvSeeSupport;
    this.tvTakePictureAgain = tvTakePictureAgain;
    this.tvTakePictureAgainSuccess = tvTakePictureAgainSuccess;
    this.viewDirection = viewDirection;
    this.viewHide = viewHide;
    this.viewMatch = viewMatch;
    this.viewNotMatch = viewNotMatch;
    this.viewPagerAiImages = viewPagerAiImages;
    this.viewPagerAnswer = viewPagerAnswer;
    this.viewShare = viewShare;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root; use the three-argument form to attach the result to a container.
   */
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails with NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout params for the root, and attachToRoot false makes
    // the call return the root itself rather than parent. That is why bind can be called on the
    // result.
    View root = inflater.inflate(R.layout.activity_ai_result, parent, false);
    // Adding the view here, after inflation and before binding, attaches it with the layout params
    // derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows the same pattern: store the id, search under rootView, and break
    // out on null. After a break, id holds the id that failed, and the lines after this block turn
    // it into the exception.
    missingId: {
      // Mixed case in ids such as iv_up_Down and viewPager_Ai_Images must match the layout
      // exactly, while the field names drop the separators.
      id = R.id.iv_up_Down;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bt;
      LinearLayout llBottomBt = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBt == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.ll_share_have_gold;
      LinearLayout llShareHaveGold = ViewBindings.findChildViewById(rootView, id);
      if (llShareHaveGold == null) {
        break missingId;
      }

      id = R.id.ll_word_write_result;
      LinearLayout llWordWriteResult = ViewBindings.findChildViewById(rootView, id);
      if (llWordWriteResult == null) {
        break missingId;
      }

      id = R.id.ll_zxf_bts;
      LinearLayout llZxfBts = ViewBindings.findChildViewById(rootView, id);
      if (llZxfBts == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      ListViewForScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // tvBack here is a plain android.widget.TextView.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_no_net_retake;
      TextView tvNoNetRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetRetake == null) {
        break missingId;
      }

      id = R.id.tv_reason_hint;
      TextView tvReasonHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonHint == null) {
        break missingId;
      }

      id = R.id.tv_result_less;
      TextView tvResultLess = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLess == null) {
        break missingId;
      }

      id = R.id.tv_result_more;
      TextView tvResultMore = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMore == null) {
        break missingId;
      }

      id = R.id.tv_result_right;
      TextView tvResultRight = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRight == null) {
        break missingId;
      }

      id = R.id.tv_result_total;
      TextView tvResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTotal == null) {
        break missingId;
      }

      id = R.id.tv_result_wrong;
      TextView tvResultWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvResultWrong == null) {
        break missingId;
      }

      id = R.id.tv_see_support;
      TextView tvSeeSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeSupport == null) {
        break missingId;
      }

      id = R.id.tv_take_picture_again;
      TextView tvTakePictureAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePictureAgain == null) {
        break missingId;
      }

      id = R.id.tv_take_picture_again_success;
      TextView tvTakePictureAgainSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePictureAgainSuccess == null) {
        break missingId;
      }

      id = R.id.view_direction;
      FrameLayout viewDirection = ViewBindings.findChildViewById(rootView, id);
      if (viewDirection == null) {
        break missingId;
      }

      id = R.id.view_hide;
      LinearLayout viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.view_match;
      LinearLayout viewMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewMatch == null) {
        break missingId;
      }

      id = R.id.view_not_match;
      LinearLayout viewNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewNotMatch == null) {
        break missingId;
      }

      // The variable's declared type is the class expected under this id. A view of another class
      // would fail with ClassCastException at this assignment instead of producing null.
      id = R.id.viewPager_Ai_Images;
      ZHLViewPager viewPagerAiImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAiImages == null) {
        break missingId;
      }

      id = R.id.viewPager_answer;
      ViewPager viewPagerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAnswer == null) {
        break missingId;
      }

      id = R.id.view_share;
      RelativeLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all thirty ids were found under
      // rootView.
      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The RelativeLayout
      // cast throws ClassCastException if bind is given a root of any other class.
      return new ActivityAiResultBinding((RelativeLayout) rootView, ivUpDown, llBottomBt, llNoNet,
          llNoResult, llShareHaveGold, llWordWriteResult, llZxfBts, rlHead, slidingTabLayout, sv,
          tvBack, tvFeedBack, tvNoNetRetake, tvReasonHint, tvResultLess, tvResultMore, tvResultRight,
          tvResultTotal, tvResultWrong, tvSeeSupport, tvTakePictureAgain, tvTakePictureAgainSuccess,
          viewDirection, viewHide, viewMatch, viewNotMatch, viewPagerAiImages, viewPagerAnswer,
          viewShare, viewTop);
    }
    // getResourceName converts the failing numeric id into a name of the form package:id/view_top.
    // For example, if only view_top is absent, that name is what ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind itself, so a layout without one of these ids stops binding
    // before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
