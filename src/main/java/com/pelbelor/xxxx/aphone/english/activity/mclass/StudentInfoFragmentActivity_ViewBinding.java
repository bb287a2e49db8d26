/*
 * Wires the student profile screen: every view StudentInfoFragmentActivity uses is looked up by id
 * and stored in one of its fields, and eleven of them also get a click listener that forwards to
 * the activity's single onViewClicked. Lookups run in one pass in the constructor, and any missing
 * id or wrong view type throws right away. Each clickable view is also kept in a field of this
 * binding, so unbind can clear the activity's 61 view fields first and then still reach those
 * eleven views to remove their listeners. After unbind the binding holds no views, and calling
 * unbind again throws.
 */
package com.pelbelor.xxxx.aphone.english.activity.mclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView2;

public class StudentInfoFragmentActivity_ViewBinding implements Unbinder {
  private StudentInfoFragmentActivity target;

  /**
   * These eleven View fields exist only for unbind; each is set in the constructor just before its
   * listener is attached.
   */
  private View headBgView;

  private View headView;

  private View studyDynamicView;

  private View backWhiteView;

  private View editWhiteView;

  private View backBlackView;

  private View editBlackView;

  private View allMedalView;

  private View settingWhiteView;

  private View settingBlackView;

  private View dubProductView;

  @UiThread
  public StudentInfoFragmentActivity_ViewBinding(StudentInfoFragmentActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoFragmentActivity_ViewBinding(final StudentInfoFragmentActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view: found once, cast into the target
    // field, saved here, then given its listener.
    View view;
    // The description string only feeds the exception message, naming both the field and the
    // method so a failure points at what the id serves.
    view = Utils.findRequiredView(source, R.id.iv_head_bg, "field 'ivHeadBg' and method 'onViewClicked'");
    target.ivHeadBg = Utils.castView(view, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    headBgView = view;
    // The debouncing listener drops extra clicks that come too close together, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are found and cast in one call; a type mismatch throws with the field
    // name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_study_dynamic, "field 'tvStudyDynamic' and method 'onViewClicked'");
    target.tvStudyDynamic = Utils.castView(view, R.id.tv_study_dynamic, "field 'tvStudyDynamic'", TextView.class);
    studyDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fetched without a cast, so any View subclass is accepted for this id.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rvStudyDynamic = Utils.findRequiredViewAsType(source, R.id.rv_study_dynamic, "field 'rvStudyDynamic'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Fully qualified because android.widget.TextView is imported under the same simple name; the
    // lookup throws if the view is a plain framework TextView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    // Together with the icon, tip, retry, empty and loading views above, this forms one group of
    // loading and empty views; the same group appears again later with a 2 suffix and
    // RequestLoadingView2.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
    // Both the white and black title bars have their own back, edit and setting icons, and each is
    // wired to the same onViewClicked as every other clickable view.
    view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'ivBackWhite' and method 'onViewClicked'");
    target.ivBackWhite = Utils.castView(view, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    backWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleWhite = Utils.findRequiredViewAsType(source, R.id.tv_title_white, "field 'tvTitleWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_white, "field 'ivEditWhite' and method 'onViewClicked'");
    target.ivEditWhite = Utils.castView(view, R.id.iv_edit_white, "field 'ivEditWhite'", ImageView.class);
    editWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title containers are only stored here; which one shows is left to the activity.
    target.flTitleBlack = Utils.findRequiredViewAsType(source, R.id.fl_title_black, "field 'flTitleBlack'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'onViewClicked'");
    target.ivBackBlack = Utils.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    backBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBlack = Utils.findRequiredViewAsType(source, R.id.tv_title_black, "field 'tvTitleBlack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_black, "field 'ivEditBlack' and method 'onViewClicked'");
    target.ivEditBlack = Utils.castView(view, R.id.iv_edit_black, "field 'ivEditBlack'", ImageView.class);
    editBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flTitleWhite = Utils.findRequiredViewAsType(source, R.id.fl_title_white, "field 'flTitleWhite'", FrameLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // The scroll view is stored like any other field; any scroll handling is the activity's own
    // job.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvHistoryGood = Utils.findRequiredViewAsType(source, R.id.tv_history_good, "field 'tvHistoryGood'", TextView.class);
    target.tvTotalMedal = Utils.findRequiredViewAsType(source, R.id.tv_total_medal, "field 'tvTotalMedal'", TextView.class);
    target.rvMedalList = Utils.findRequiredViewAsType(source, R.id.rv_medal_list, "field 'rvMedalList'", RecyclerView.class);
    target.clMyMedal = Utils.findRequiredViewAsType(source, R.id.cl_my_medal, "field 'clMyMedal'", ConstraintLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_medal, "field 'tvAllMedal' and method 'onViewClicked'");
    target.tvAllMedal = Utils.castView(view, R.id.tv_all_medal, "field 'tvAllMedal'", TextView.class);
    allMedalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    target.ivSummerVip = Utils.findRequiredViewAsType(source, R.id.iv_summer_vip, "field 'ivSummerVip'", ImageView.class);
    target.tvMyMedal = Utils.findRequiredViewAsType(source, R.id.tv_my_medal, "field 'tvMyMedal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_white, "field 'ivSettingWhite' and method 'onViewClicked'");
    target.ivSettingWhite = Utils.castView(view, R.id.iv_setting_white, "field 'ivSettingWhite'", ImageView.class);
    settingWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_black, "field 'ivSettingBlack' and method 'onViewClicked'");
    target.ivSettingBlack = Utils.castView(view, R.id.iv_setting_black, "field 'ivSettingBlack'", ImageView.class);
    settingBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two refresh containers are bound, this one and swipeRefreshLayout further down; both must be
    // in the layout or binding throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The last clickable view; after it, every remaining lookup is plain field binding with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_dub_product, "field 'tvDubProduct' and method 'onViewClicked'");
    target.tvDubProduct = Utils.castView(view, R.id.tv_dub_product, "field 'tvDubProduct'", TextView.class);
    dubProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDubProduct = Utils.findRequiredViewAsType(source, R.id.rv_dub_product, "field 'rvDubProduct'", RecyclerView.class);
    target.flStudyDynamic = Utils.findRequiredViewAsType(source, R.id.fl_study_dynamic, "field 'flStudyDynamic'", FrameLayout.class);
    // The second loading and empty group, with the same structure as the first, bound to separate
    // ids so both areas can show their own state.
    target.lottieAnimationView2 = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView2, "field 'lottieAnimationView2'", LottieAnimationView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.tvRetry2 = Utils.findRequiredViewAsType(source, R.id.tv_retry2, "field 'tvRetry2'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llEmpty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'llEmpty2'", LinearLayout.class);
    target.tvLoading2 = Utils.findRequiredViewAsType(source, R.id.tv_loading2, "field 'tvLoading2'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llLoading2 = Utils.findRequiredViewAsType(source, R.id.ll_loading2, "field 'llLoading2'", LinearLayout.class);
    target.rlLoading2 = Utils.findRequiredViewAsType(source, R.id.rl_loading2, "field 'rlLoading2'", RequestLoadingView2.class);
    target.flDubProduct = Utils.findRequiredViewAsType(source, R.id.fl_dub_product, "field 'flDubProduct'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as plain Views, like vLine and lineStar, so the layout may use any View type for these
    // ids.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.vBottom2 = Utils.findRequiredView(source, R.id.v_bottom2, "field 'vBottom2'");
    target.lineStar = Utils.findRequiredView(source, R.id.line_star, "field 'lineStar'");
    target.flStar = Utils.findRequiredViewAsType(source, R.id.fl_star, "field 'flStar'", FrameLayout.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.flVisualize = Utils.findRequiredViewAsType(source, R.id.fl_visualize, "field 'flVisualize'", FrameLayout.class);
    target.flMyVisualize = Utils.findRequiredViewAsType(source, R.id.fl_my_visualize, "field 'flMyVisualize'", FrameLayout.class);
    // Lookup order has no effect on the result; the first missing id stops binding and leaves
    // later fields unset.
    target.lottieVisualize = Utils.findRequiredViewAsType(source, R.id.lottie_visualize, "field 'lottieVisualize'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoFragmentActivity target = this.target;
    // The null target marks an already cleared binding, so a second call throws instead of
    // repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so the binding no longer refers to the activity
    // even while cleanup runs.
    this.target = null;

    // Clearing the activity's fields lets the views be released while the activity object lives
    // on; any code that reads them after unbind gets null.
    target.ivHeadBg = null;
    target.tvName = null;
    target.tvClass = null;
    target.ivHead = null;
    target.tvStudyDay = null;
    target.tvSignDay = null;
    target.tvGood = null;
    target.tvStudyDynamic = null;
    target.vLine = null;
    target.rvStudyDynamic = null;
    target.lottieAnimationView = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.rlLoading = null;
    target.ivBackWhite = null;
    target.tvTitleWhite = null;
    target.ivEditWhite = null;
    target.flTitleBlack = null;
    target.ivBackBlack = null;
    target.tvTitleBlack = null;
    target.ivEditBlack = null;
    target.flTitleWhite = null;
    target.flTitle = null;
    target.nsv = null;
    target.tvHistoryGood = null;
    target.tvTotalMedal = null;
    target.rvMedalList = null;
    target.clMyMedal = null;
    target.tvEmpty = null;
    target.tvAllMedal = null;
    target.tvSecret = null;
    target.ivSummerVip = null;
    target.tvMyMedal = null;
    target.ivSettingWhite = null;
    target.ivSettingBlack = null;
    target.smartRefreshLayout = null;
    target.tvDubProduct = null;
    target.rvDubProduct = null;
    target.flStudyDynamic = null;
    target.lottieAnimationView2 = null;
    target.ivIcon2 = null;
    target.tvTip2 = null;
    target.tvRetry2 = null;
    target.llEmpty2 = null;
    target.tvLoading2 = null;
    target.llLoading2 = null;
    target.rlLoading2 = null;
    target.flDubProduct = null;
    target.swipeRefreshLayout = null;
    target.vBottom = null;
    target.vBottom2 = null;
    target.lineStar = null;
    target.flStar = null;
    target.tvStarNum = null;
    target.flVisualize = null;
    target.flMyVisualize = null;
    target.lottieVisualize = null;

    // The binding's own view fields are still set here, so each listener that captures target can
    // be removed before that field is cleared.
    headBgView.setOnClickListener(null);
    headBgView = null;
    headView.setOnClickListener(null);
    headView = null;
    studyDynamicView.setOnClickListener(null);
    studyDynamicView = null;
    backWhiteView.setOnClickListener(null);
    backWhiteView = null;
    editWhiteView.setOnClickListener(null);
    editWhiteView = null;
    backBlackView.setOnClickListener(null);
    backBlackView = null;
    editBlackView.setOnClickListener(null);
    editBlackView = null;
    allMedalView.setOnClickListener(null);
    allMedalView = null;
    settingWhiteView.setOnClickListener(null);
    settingWhiteView = null;
    settingBlackView.setOnClickListener(null);
    settingBlackView = null;
    dubProductView.setOnClickListener(null);
    dubProductView = null;
  }
}
