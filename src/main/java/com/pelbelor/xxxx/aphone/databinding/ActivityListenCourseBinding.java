/*
 * Wraps one inflated activity_listen_course layout and exposes its child views as typed final
 * fields, so callers avoid repeated id lookups. Both inflate overloads inflate the layout without
 * attaching it, optionally add the result to a parent, and then pass the root to bind. bind
 * resolves every child id in a fixed order and builds the instance through the private
 * constructor. If any id does not resolve, bind throws instead of returning a partly filled
 * binding, so every field of an existing instance is non-null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Meets the ViewBinding contract: getRoot returns the view that bind received, and every public
 * field points into that same view tree.
 */
public final class ActivityListenCourseBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvListenBar;

  @NonNull
  public final FrameLayout flRecordContainer;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivAnswer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCycle;

  @NonNull
  public final ImageView ivCycleTs;

  /**
   * ivDirectory, tvLeft and tvRight use the TextView imported from ui.normal, not the framework
   * widget, despite the iv prefix on this one.
   */
  @NonNull
  public final TextView ivDirectory;

  @NonNull
  public final ImageView ivDownpage;

  @NonNull
  public final ImageView ivFinishIcon;

  @NonNull
  public final ImageView ivLsPlay;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final ImageView ivUppage;

  @NonNull
  public final LinearLayout llAudioBts;

  @NonNull
  public final LinearLayout llLsControl;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRecordFinish;

  @NonNull
  public final LinearLayout llRecordProduction;

  @NonNull
  public final LinearLayout llRecordResult;

  @NonNull
  public final LinearLayout llResultRepeat;

  @NonNull
  public final LinearLayout llResultTime;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTingli;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final SeekBar sbLs;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * The framework TextView is written fully qualified because the simple name TextView is already
   * taken by the ui.normal import.
   */
  @NonNull
  public final android.widget.TextView tvFinishDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final android.widget.TextView tvResultTime;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final android.widget.TextView tvShare;

  @NonNull
  public final android.widget.TextView tvSpeed;

  @NonNull
  public final android.widget.TextView tvSpeedTingli;

  @NonNull
  public final android.widget.TextView tvSpeedTingshuo;

  @NonNull
  public final HackyViewPager vpContainer;

  /**
   * Stores each argument unchanged. Because the constructor is private, bind is the only path to
   * an instance, and bind has already rejected every null before calling it.
   */
  private ActivityListenCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvListenBar, @NonNull FrameLayout flRecordContainer,
      @NonNull View ivAnswer, @NonNull ImageView ivClose, @NonNull ImageView ivCycle,
      @NonNull ImageView ivCycleTs, @NonNull TextView ivDirectory, @NonNull ImageView ivDownpage,
      @NonNull ImageView ivFinishIcon, @NonNull ImageView ivLsPlay, @NonNull ImageView ivResultIcon,
      @NonNull ImageView ivUppage, @NonNull LinearLayout llAudioBts,
      @NonNull LinearLayout llLsControl, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llRecordFinish, @NonNull LinearLayout llRecordProduction,
      @NonNull LinearLayout llRecordResult, @NonNull LinearLayout llResultRepeat,
      @NonNull LinearLayout llResultTime, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTingli, @NonNull RelativeLayout rlShare, @NonNull SeekBar sbLs,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull android.widget.TextView tvFinishDesc,
      @NonNull TextView tvLeft, @NonNull android.widget.TextView tvResultTime, @NonNull TextView tvRight,
      @NonNull android.widget.TextView tvShare, @NonNull android.widget.TextView tvSpeed,
      @NonNull android.widget.TextView tvSpeedTingli,
      @NonNull android.widget.TextView tvSpeedTingshuo, @NonNull HackyViewPager vpContainer) {
    this.rootView = rootView;
    this.cvListenBar = cvListenBar;
    this.flRecordContainer = flRecordContainer;
    this.ivAnswer = ivAnswer;
    this.ivClose = ivClose;
    this.ivCycle = ivCycle;
    this.ivCycleTs = ivCycleTs;
    this.ivDirectory = ivDirectory;
    this.ivDownpage = ivDownpage;
    this.ivFinishIcon = ivFinishIcon;
    this.ivLsPlay = ivLsPlay;
    this.ivResultIcon = ivResultIcon;
    this.ivUppage = ivUppage;
    this.llAudioBts = llAudioBts;
    this.llLsControl = llLsControl;
    this.llPlay = llPlay;
    this.llRecordFinish = llRecordFinish;
    this.llRecordProduction = llRecordProduction;
    this.llRecordResult = llRecordResult;
    this.llResultRepeat = llResultRepeat;
    this.llResultTime = llResultTime;
    this.llSpeed = llSpeed;
    this.llTingli = llTingli;
    this.rlShare = rlShare;
    this.sbLs = sbLs;
    this.slidingTabLayout = slidingTabLayout;
    this.tvFinishDesc = tvFinishDesc;
    this.tvLeft = tvLeft;
    this.tvResultTime = tvResultTime;
    this.tvRight = tvRight;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTingli = tvSpeedTingli;
    this.tvSpeedTingshuo = tvSpeedTingshuo;
    this.vpContainer = vpContainer;
  }

  /**
   * Returns the same object on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment. The returned root
   * therefore has no parent, and the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityListenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. parent is still passed so the root gets layout params that
    // suit that parent type.
    View root = inflater.inflate(R.layout.activity_listen_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids, not only a freshly inflated one. The
   * lookups search below rootView, and each result is assigned to a typed local, so a view of the
   * wrong class under an id fails with a ClassCastException.
   */
  @NonNull
  public static ActivityListenCourseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // to resolve, which the error message below needs.
    int id;
    // Each step sets id first and breaks out on null, so the first unresolved id stops the scan
    // and later ids are never checked. Example: if tv_share is absent, every lookup through
    // tv_right succeeds, id becomes R.id.tv_share, the break runs, and the exception names that
    // resource.
    missingId: {
      id = R.id.cv_listen_bar;
      // All lookups use the same rootView, so the order of steps only decides which absent id is
      // reported, not what is found.
      CardView cvListenBar = ViewBindings.findChildViewById(rootView, id);
      if (cvListenBar == null) {
        break missingId;
      }

      id = R.id.fl_record_container;
      FrameLayout flRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecordContainer == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      View ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cycle;
      ImageView ivCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_cycle_ts;
      ImageView ivCycleTs = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTs == null) {
        break missingId;
      }

      id = R.id.iv_directory;
      TextView ivDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectory == null) {
        break missingId;
      }

      id = R.id.iv_downpage;
      ImageView ivDownpage = ViewBindings.findChildViewById(rootView, id);
      if (ivDownpage == null) {
        break missingId;
      }

      id = R.id.iv_finish_icon;
      ImageView ivFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishIcon == null) {
        break missingId;
      }

      id = R.id.iv_ls_play;
      ImageView ivLsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivLsPlay == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_uppage;
      ImageView ivUppage = ViewBindings.findChildViewById(rootView, id);
      if (ivUppage == null) {
        break missingId;
      }

      id = R.id.ll_audio_bts;
      LinearLayout llAudioBts = ViewBindings.findChildViewById(rootView, id);
      if (llAudioBts == null) {
        break missingId;
      }

      id = R.id.ll_ls_control;
      LinearLayout llLsControl = ViewBindings.findChildViewById(rootView, id);
      if (llLsControl == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_record_finish;
      LinearLayout llRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (llRecordFinish == null) {
        break missingId;
      }

      id = R.id.ll_record_production;
      LinearLayout llRecordProduction = ViewBindings.findChildViewById(rootView, id);
      if (llRecordProduction == null) {
        break missingId;
      }

      id = R.id.ll_record_result;
      LinearLayout llRecordResult = ViewBindings.findChildViewById(rootView, id);
      if (llRecordResult == null) {
        break missingId;
      }

      id = R.id.ll_result_repeat;
      LinearLayout llResultRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llResultRepeat == null) {
        break missingId;
      }

      id = R.id.ll_result_time;
      LinearLayout llResultTime = ViewBindings.findChildViewById(rootView, id);
      if (llResultTime == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_tingli;
      LinearLayout llTingli = ViewBindings.findChildViewById(rootView, id);
      if (llTingli == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.sb_ls;
      SeekBar sbLs = ViewBindings.findChildViewById(rootView, id);
      if (sbLs == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_desc;
      android.widget.TextView tvFinishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDesc == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_result_time;
      android.widget.TextView tvResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTime == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_share;
      android.widget.TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      android.widget.TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_tingli;
      android.widget.TextView tvSpeedTingli = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTingli == null) {
        break missingId;
      }

      id = R.id.tv_speed_tingshuo;
      android.widget.TextView tvSpeedTingshuo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTingshuo == null) {
        break missingId;
      }

      id = R.id.vp_container;
      HackyViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all 34 child lookups succeeded. The root cast to RelativeLayout happens
      // only at this point.
      return new ActivityListenCourseBinding((RelativeLayout) rootView, cvListenBar,
          flRecordContainer, ivAnswer, ivClose, ivCycle, ivCycleTs, ivDirectory, ivDownpage,
          ivFinishIcon, ivLsPlay, ivResultIcon, ivUppage, llAudioBts, llLsControl, llPlay,
          llRecordFinish, llRecordProduction, llRecordResult, llResultRepeat, llResultTime, llSpeed,
          llTingli, rlShare, sbLs, slidingTabLayout, tvFinishDesc, tvLeft, tvResultTime, tvRight,
          tvShare, tvSpeed, tvSpeedTingli, tvSpeedTingshuo, vpContainer);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // shows which view was absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. Binding an incomplete layout fails here, at bind time,
    // rather than leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
