/*
 * Connects StrokeOrderActivity to the views of its layout. The constructor finds each view under a
 * root view by resource id, stores it in the activity's fields, and attaches debouncing click
 * listeners that all forward to the activity's single onViewClicked method. Views that carry a
 * listener are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after it has cleared the activity's fields. The constructor must run once the layout
 * is in place, and unbind may run at most once, since a second call throws.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

/**
 * Implements Unbinder so the owner can release every binding made here through one unbind call.
 */
public class StrokeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a repeated call.
   */
  private StrokeOrderActivity target;

  /**
   * This and each other *View field hold a view only so unbind can remove its click listener. The
   * activity's own field is nulled first, which leaves these as the remaining handles.
   */
  private View ivRestartView;

  private View tvCurrentStrokeView;

  private View tvCurrentUnitView;

  private View ivSearchView;

  private View btMoreMeanWhenNoView;

  private View btFayinView;

  private View btMoreMeanView;

  private View ivPlayPinyinView;

  private View tvNextView;

  private View tvReStartView;

  private View tvDoneView;

  private View ivCatalogView;

  private View ivPrintView;

  /**
   * The cancel and back views have no matching field in the activity; this field and ibBackView
   * are their only references.
   */
  private View tvCancelView;

  private View ibBackView;

  @UiThread
  public StrokeOrderActivity_ViewBinding(StrokeOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched through the whole window.
    // Calling this before the activity's content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrokeOrderActivity_ViewBinding(final StrokeOrderActivity target, View source) {
    this.target = target;

    // Reused for each id that needs both a field and a listener, then copied into the matching
    // *View field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string goes into that message and names the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_re_start, "field 'ivRestart' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout element's type must
    // match the field's type.
    target.ivRestart = Utils.castView(view, R.id.iv_re_start, "field 'ivRestart'", ImageView.class);
    ivRestartView = view;
    // After one click is accepted, the debouncing listener ignores further clicks until the main
    // thread re-enables it. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method with the clicked view, so only the passed view
        // tells the activity which control fired.
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call and keeps no reference here; unbind only nulls the activity field for them.
    target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_current_stroke, "field 'tvCurrentStroke' and method 'onViewClicked'");
    target.tvCurrentStroke = Utils.castView(view, R.id.tv_current_stroke, "field 'tvCurrentStroke'", TextView.class);
    tvCurrentStrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
    target.rcUnitChars = Utils.findRequiredViewAsType(source, R.id.rc_unit_chars, "field 'rcUnitChars'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    // vBottom is bound as a plain View, so no cast is made and any element type at this id is
    // accepted.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    view = Utils.findRequiredView(source, R.id.tv_current_unit, "field 'tvCurrentUnit' and method 'onViewClicked'");
    target.tvCurrentUnit = Utils.castView(view, R.id.tv_current_unit, "field 'tvCurrentUnit'", TextView.class);
    tvCurrentUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.tvStrokeCount = Utils.findRequiredViewAsType(source, R.id.tv_stroke_count, "field 'tvStrokeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flNoAnimation = Utils.findRequiredViewAsType(source, R.id.fl_no_animation, "field 'flNoAnimation'", FrameLayout.class);
    // Cast to the custom ChineseFontTextView; a plain TextView at this id would fail the cast and
    // throw.
    target.tvNoAnimation = Utils.findRequiredViewAsType(source, R.id.tv_no_animation, "field 'tvNoAnimation'", ChineseFontTextView.class);
    target.llPinyinInfo = Utils.findRequiredViewAsType(source, R.id.ll_pinyin_info, "field 'llPinyinInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_more_mean_when_no, "field 'btMoreMeanWhenNo' and method 'onViewClicked'");
    target.btMoreMeanWhenNo = Utils.castView(view, R.id.bt_more_mean_when_no, "field 'btMoreMeanWhenNo'", TextView.class);
    btMoreMeanWhenNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomStrokeInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_stroke_info, "field 'llBottomStrokeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_fayin, "field 'btFayin' and method 'onViewClicked'");
    target.btFayin = Utils.castView(view, R.id.bt_fayin, "field 'btFayin'", TextView.class);
    btFayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more_mean, "field 'btMoreMean' and method 'onViewClicked'");
    target.btMoreMean = Utils.castView(view, R.id.bt_more_mean, "field 'btMoreMean'", TextView.class);
    btMoreMeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShowPinyin = Utils.findRequiredViewAsType(source, R.id.tv_show_pinyin, "field 'tvShowPinyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pinyin, "field 'ivPlayPinyin' and method 'onViewClicked'");
    target.ivPlayPinyin = Utils.castView(view, R.id.iv_play_pinyin, "field 'ivPlayPinyin'", ImageView.class);
    ivPlayPinyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_start, "field 'tvReStart' and method 'onViewClicked'");
    target.tvReStart = Utils.castView(view, R.id.tv_re_start, "field 'tvReStart'", TextView.class);
    tvReStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHomeworkBts = Utils.findRequiredViewAsType(source, R.id.ll_homework_bt, "field 'llHomeworkBts'", LinearLayout.class);
    target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    target.fl_empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'fl_empty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_catalog, "field 'ivCatalog' and method 'onViewClicked'");
    target.ivCatalog = Utils.castView(view, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
    ivCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "field 'ivPrint' and method 'onViewClicked'");
    target.ivPrint = Utils.castView(view, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    ivPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_print_img and rv_print get no listener, so they have no entry in unbind's listener
    // section.
    target.iv_print_img = Utils.findRequiredViewAsType(source, R.id.iv_print_img, "field 'iv_print_img'", ImageView.class);
    target.rv_print = Utils.findRequiredViewAsType(source, R.id.rv_print, "field 'rv_print'", RecyclerView.class);
    // tv_cancel gets only a click listener and no activity field; its description names just the
    // method, and the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ib_back, like tv_cancel, is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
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
    // Copied to a local first so the field can be cleared before the activity's views are released
    // through the local.
    StrokeOrderActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call unbind at most once.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read null, so activity code that runs after
    // unbind cannot use them.
    target.ivRestart = null;
    target.flLottie = null;
    target.lottieAnimationView = null;
    target.tvCurrentStroke = null;
    target.svView = null;
    target.llInfos = null;
    target.rcUnitChars = null;
    target.rlTitle = null;
    target.rlSearch = null;
    target.searchEdit = null;
    target.vBottom = null;
    target.tvCurrentUnit = null;
    target.flexBoxLayout = null;
    target.tvStrokeCount = null;
    target.ivSearch = null;
    target.flNoAnimation = null;
    target.tvNoAnimation = null;
    target.llPinyinInfo = null;
    target.btMoreMeanWhenNo = null;
    target.llBottomStrokeInfo = null;
    target.btFayin = null;
    target.btMoreMean = null;
    target.tvShowPinyin = null;
    target.ivPlayPinyin = null;
    target.tvNext = null;
    target.tvReStart = null;
    target.tvDone = null;
    target.llHomeworkBts = null;
    target.llDone = null;
    target.fl_empty = null;
    target.ivCatalog = null;
    target.ivPrint = null;
    target.iv_print_img = null;
    target.rv_print = null;

    // Each anonymous listener captures target, so removing the listeners cuts the views' path back
    // to the activity. The views are still reached through these fields, which is why each field
    // is nulled only after its listener is removed.
    ivRestartView.setOnClickListener(null);
    ivRestartView = null;
    tvCurrentStrokeView.setOnClickListener(null);
    tvCurrentStrokeView = null;
    tvCurrentUnitView.setOnClickListener(null);
    tvCurrentUnitView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btMoreMeanWhenNoView.setOnClickListener(null);
    btMoreMeanWhenNoView = null;
    btFayinView.setOnClickListener(null);
    btFayinView = null;
    btMoreMeanView.setOnClickListener(null);
    btMoreMeanView = null;
    ivPlayPinyinView.setOnClickListener(null);
    ivPlayPinyinView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvReStartView.setOnClickListener(null);
    tvReStartView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivCatalogView.setOnClickListener(null);
    ivCatalogView = null;
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
