/*
 * Binds the exam paper screen's header labels, refresh layout, list and loading view into the
 * activity's fields. It also sends clicks on the back, grade, volume, version and area views to
 * the activity's onViewClick. All lookups happen in the constructor and throw if an id is missing
 * or has the wrong type. unbind, which may run only once, clears the fields and the five
 * listeners.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class ExaminationPaperRepositoryActicity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees the null and throws.
   */
  private ExaminationPaperRepositoryActicity target;

  /**
   * The five view fields hold click sources only, kept so that unbind can remove their listeners;
   * the activity has no field for any of them.
   */
  private View viewTvBack;

  private View viewLlClass;

  private View viewLlVersion;

  private View viewLlVolume;

  private View viewLlArea;

  @UiThread
  public ExaminationPaperRepositoryActicity_ViewBinding(
      ExaminationPaperRepositoryActicity target) {
    // Uses the window's decor view as the root, so the content must be set first; onCreate binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationPaperRepositoryActicity_ViewBinding(
      final ExaminationPaperRepositoryActicity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.examPaperListRv = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper_list, "field 'examPaperListRv'", RecyclerView.class);
    target.requestLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'requestLoadingView'", RequestLoadingView.class);
    // The click-only views are looked up as plain Views. All five share onViewClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    viewTvBack = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClick'");
    viewLlClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume, "method 'onViewClick'");
    viewLlVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClick'");
    viewLlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClick'");
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationPaperRepositoryActicity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClass = null;
    target.tvVolume = null;
    target.tvVersion = null;
    target.tvArea = null;
    target.smartRefreshLayout = null;
    target.examPaperListRv = null;
    target.requestLoadingView = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // classes.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewLlClass.setOnClickListener(null);
    viewLlClass = null;
    viewLlVolume.setOnClickListener(null);
    viewLlVolume = null;
    viewLlVersion.setOnClickListener(null);
    viewLlVersion = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
  }
}
