/*
 * Binds the views of ReadBookCampaignActivity's layout to its fields and wires its click handling,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * source view and fails at once if one is missing or has the wrong type. For the eleven clickable
 * views, it also keeps the view and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind reverses all of this: it clears every target field and listener and
 * drops the target, so it can run only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class ReadBookCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ReadBookCampaignActivity target;

  /**
   * Each view field keeps one clickable view, so unbind can still remove its listener after the
   * target's own field has been nulled.
   */
  private View viewIvClose;

  private View viewIvUppage;

  private View viewIvDownpage;

  private View viewRlShare;

  private View viewLlSpeed;

  private View viewTvSpeedTingli;

  private View viewIvCycle;

  private View viewIvDirectory;

  private View viewIvAnswer;

  private View viewIvCycleTs;

  private View viewTvSpeedTingshuo;

  @UiThread
  public ReadBookCampaignActivity_ViewBinding(ReadBookCampaignActivity target) {
    // Given only the activity, the window's decor view is searched, which contains the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookCampaignActivity_ViewBinding(final ReadBookCampaignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent, so a layout missing one of these ids fails here at bind time, not on first use.
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mPagerContainer'", HackyViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // Clickable views are first found as a plain View and then cast for the field, so the same
    // instance serves the field, the kept reference and the listener; the description string names
    // both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_directory, "field 'ivDirectory' and method 'onViewClicked'");
    target.ivDirectory = Utils.castView(view, R.id.iv_directory, "field 'ivDirectory'", TextView.class);
    viewIvDirectory = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    // ivAnswer is stored without a cast, so its field is a plain View and any widget type with
    // this id fits.
    target.ivAnswer = view;
    viewIvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAudioBts = Utils.findRequiredViewAsType(source, R.id.ll_audio_bts, "field 'llAudioBts'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.cvListenBar = Utils.findRequiredViewAsType(source, R.id.cv_listen_bar, "field 'cvListenBar'", CardView.class);
    target.llLsControl = Utils.findRequiredViewAsType(source, R.id.ll_ls_control, "field 'llLsControl'", LinearLayout.class);
    target.ivLsPlay = Utils.findRequiredViewAsType(source, R.id.iv_ls_play, "field 'ivLsPlay'", ImageView.class);
    target.sbLs = Utils.findRequiredViewAsType(source, R.id.sb_ls, "field 'sbLs'", SeekBar.class);
    target.llRecordProduction = Utils.findRequiredViewAsType(source, R.id.ll_record_production, "field 'llRecordProduction'", LinearLayout.class);
    // Some fields take the platform TextView while others take the app's own TextView; the class
    // passed must match the widget the layout declares, or castView throws.
    target.tvResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvResultTime'", android.widget.TextView.class);
    target.llResultRepeat = Utils.findRequiredViewAsType(source, R.id.ll_result_repeat, "field 'llResultRepeat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", android.widget.TextView.class);
    target.llRecordResult = Utils.findRequiredViewAsType(source, R.id.ll_record_result, "field 'llRecordResult'", LinearLayout.class);
    target.flRecordContainer = Utils.findRequiredViewAsType(source, R.id.fl_record_container, "field 'flRecordContainer'", FrameLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    // All eleven listeners forward to the same onViewClicked, which must tell the views apart by
    // their ids.
    view = Utils.findRequiredView(source, R.id.ll_speed, "field 'llSpeed' and method 'onViewClicked'");
    target.llSpeed = Utils.castView(view, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    viewLlSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_uppage, "field 'iv_uppage' and method 'onViewClicked'");
    target.iv_uppage = Utils.castView(view, R.id.iv_uppage, "field 'iv_uppage'", ImageView.class);
    viewIvUppage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_downpage, "field 'iv_downpage' and method 'onViewClicked'");
    target.iv_downpage = Utils.castView(view, R.id.iv_downpage, "field 'iv_downpage'", ImageView.class);
    viewIvDownpage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cycle, "field 'iv_cycle' and method 'onViewClicked'");
    target.iv_cycle = Utils.castView(view, R.id.iv_cycle, "field 'iv_cycle'", ImageView.class);
    viewIvCycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_tingli, "field 'tv_speed_tingli' and method 'onViewClicked'");
    target.tv_speed_tingli = Utils.castView(view, R.id.tv_speed_tingli, "field 'tv_speed_tingli'", android.widget.TextView.class);
    viewTvSpeedTingli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cycle_ts, "field 'iv_cycle_ts' and method 'onViewClicked'");
    target.iv_cycle_ts = Utils.castView(view, R.id.iv_cycle_ts, "field 'iv_cycle_ts'", ImageView.class);
    viewIvCycleTs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view; a new clickable view needs the same three steps here plus a matching
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_speed_tingshuo, "field 'tv_speed_tingshuo' and method 'onViewClicked'");
    target.tv_speed_tingshuo = Utils.castView(view, R.id.tv_speed_tingshuo, "field 'tv_speed_tingshuo'", android.widget.TextView.class);
    viewTvSpeedTingshuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookCampaignActivity target = this.target;
    // A second call finds target null and throws, so a binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any code in the activity that reads these fields sees null, so view
    // work must not run after unbind.
    target.mPagerContainer = null;
    target.slidingTabLayout = null;
    target.ivDirectory = null;
    target.ivAnswer = null;
    target.ivClose = null;
    target.llAudioBts = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.cvListenBar = null;
    target.llLsControl = null;
    target.ivLsPlay = null;
    target.sbLs = null;
    target.llRecordProduction = null;
    target.tvResultTime = null;
    target.llResultRepeat = null;
    target.rlShare = null;
    target.tvShare = null;
    target.llRecordResult = null;
    target.flRecordContainer = null;
    target.llPlay = null;
    target.llSpeed = null;
    target.tvSpeed = null;
    target.iv_uppage = null;
    target.iv_downpage = null;
    target.iv_cycle = null;
    target.tv_speed_tingli = null;
    target.iv_cycle_ts = null;
    target.tv_speed_tingshuo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the target activity.
    viewIvDirectory.setOnClickListener(null);
    viewIvDirectory = null;
    viewIvAnswer.setOnClickListener(null);
    viewIvAnswer = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewLlSpeed.setOnClickListener(null);
    viewLlSpeed = null;
    viewIvUppage.setOnClickListener(null);
    viewIvUppage = null;
    viewIvDownpage.setOnClickListener(null);
    viewIvDownpage = null;
    viewIvCycle.setOnClickListener(null);
    viewIvCycle = null;
    viewTvSpeedTingli.setOnClickListener(null);
    viewTvSpeedTingli = null;
    viewIvCycleTs.setOnClickListener(null);
    viewIvCycleTs = null;
    viewTvSpeedTingshuo.setOnClickListener(null);
    viewTvSpeedTingshuo = null;

    // Clearing target last marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
