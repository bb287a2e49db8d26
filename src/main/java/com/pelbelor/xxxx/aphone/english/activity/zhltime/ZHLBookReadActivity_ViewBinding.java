/*
 * Binds the views of ZHLBookReadActivity's reading screen with Butter Knife. The constructor
 * resolves twelve views by id under source and assigns them to the activity's fields. Five of them
 * are wired through debounced listeners to the activity's one onViewClicked. Those five views are
 * also held here, so that unbind can detach their listeners after it nulls the activity's fields.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.recordaudio.RippleView;

public class ZHLBookReadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to reject a second call.
   */
  private ZHLBookReadActivity target;

  private View viewBack;

  private View viewSet;

  private View viewLanguage;

  private View viewVoice;

  private View viewSubmit;

  @UiThread
  public ZHLBookReadActivity_ViewBinding(ZHLBookReadActivity target) {
    // Searches the whole decor view, so this form only works once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHLBookReadActivity_ViewBinding(final ZHLBookReadActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are independent; if any id is missing or has a different view type, the
    // constructor throws, and the fields bound before that point stay set on the activity.
    target.readViewPager = Utils.findRequiredViewAsType(source, R.id.read_view_pager, "field 'readViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage' and method 'onViewClicked'");
    target.ivLanguage = Utils.castView(view, R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id tv_submit is bound to the field ivSubmit and checked as a TextView; castView compares
    // against the view the layout actually holds, so the field type and the layout must change
    // together.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'ivSubmit' and method 'onViewClicked'");
    target.ivSubmit = Utils.castView(view, R.id.tv_submit, "field 'ivSubmit'", TextView.class);
    viewSubmit = view;
    // All five listeners call the same onViewClicked, so the activity has to distinguish the back,
    // settings, language, voice and submit views from clickedView alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.microPhoneLayout = Utils.findRequiredViewAsType(source, R.id.micro_phone_layout, "field 'microPhoneLayout'", LinearLayout.class);
    target.waveRecorder = Utils.findRequiredViewAsType(source, R.id.wave_recorder, "field 'waveRecorder'", RippleView.class);
    target.tvRecordTip = Utils.findRequiredViewAsType(source, R.id.tv_record_tips, "field 'tvRecordTip'", TextView.class);
    target.layoutEnglish = Utils.findRequiredViewAsType(source, R.id.layout_english, "field 'layoutEnglish'", LinearLayout.class);
    target.followRecyclerView = Utils.findRequiredViewAsType(source, R.id.follow_star_recyclerView, "field 'followRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHLBookReadActivity target = this.target;
    // Throws on a repeated call; each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readViewPager = null;
    target.ivBack = null;
    target.tvPageIndicator = null;
    target.ivSet = null;
    target.ivLanguage = null;
    target.ivVoice = null;
    target.ivSubmit = null;
    target.microPhoneLayout = null;
    target.waveRecorder = null;
    target.tvRecordTip = null;
    target.layoutEnglish = null;
    target.followRecyclerView = null;

    // Detaching each listener drops its captured reference to target; these fields are always set
    // when construction finished, so none is null here.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
