/*
 * Connects ChineseSynchronizeFragment to its layout. Five view fields are looked up by id and
 * typed, and ten clickable views each get a debouncing listener that forwards to onViewClicked.
 * unbind reverses this by nulling the fragment's fields, detaching each listener and dropping its
 * own references, and it may run only once.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ChineseSynchronizeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private ChineseSynchronizeFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the fragment does not hold
   * these views itself.
   */
  private View viewStartLearn;

  private View viewBtnStartLearn;

  private View viewTextComposition;

  private View viewTextMasterClass;

  private View viewTextDropPoints;

  private View viewTextCollect;

  private View viewTextExamination;

  private View viewTextFamousReading;

  private View viewTextFlowReading;

  private View viewTextWordLevel;

  @UiThread
  public ChineseSynchronizeFragment_ViewBinding(final ChineseSynchronizeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these ids fails here with an exception
    // naming the field or the method.
    target.viewNotify = Utils.findRequiredViewAsType(source, R.id.view_notify, "field 'viewNotify'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvGradeAndVersion = Utils.findRequiredViewAsType(source, R.id.tv_grade_and_version, "field 'tvGradeAndVersion'", TextView.class);
    target.tvLastLearn = Utils.findRequiredViewAsType(source, R.id.tv_last_learn, "field 'tvLastLearn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_learn, "method 'onViewClicked'");
    viewBtnStartLearn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_start_learn, "method 'onViewClicked'");
    viewStartLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_examination, "method 'onViewClicked'");
    viewTextExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collect, "method 'onViewClicked'");
    viewTextCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_drop_points, "method 'onViewClicked'");
    viewTextDropPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_word_level, "method 'onViewClicked'");
    viewTextWordLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_flow_reading, "method 'onViewClicked'");
    viewTextFlowReading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_famous_reading, "method 'onViewClicked'");
    viewTextFamousReading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_master_class, "method 'onViewClicked'");
    viewTextMasterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_composition, "method 'onViewClicked'");
    viewTextComposition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseSynchronizeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what makes its null checks on viewNotify, tvLastLearn and
    // tvGradeAndVersion take effect after onDestroyView.
    target.viewNotify = null;
    target.viewFlipper = null;
    target.tvGradeAndVersion = null;
    target.tvLastLearn = null;
    target.recyclerView = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    viewBtnStartLearn.setOnClickListener(null);
    viewBtnStartLearn = null;
    viewStartLearn.setOnClickListener(null);
    viewStartLearn = null;
    viewTextExamination.setOnClickListener(null);
    viewTextExamination = null;
    viewTextCollect.setOnClickListener(null);
    viewTextCollect = null;
    viewTextDropPoints.setOnClickListener(null);
    viewTextDropPoints = null;
    viewTextWordLevel.setOnClickListener(null);
    viewTextWordLevel = null;
    viewTextFlowReading.setOnClickListener(null);
    viewTextFlowReading = null;
    viewTextFamousReading.setOnClickListener(null);
    viewTextFamousReading = null;
    viewTextMasterClass.setOnClickListener(null);
    viewTextMasterClass = null;
    viewTextComposition.setOnClickListener(null);
    viewTextComposition = null;
  }
}
