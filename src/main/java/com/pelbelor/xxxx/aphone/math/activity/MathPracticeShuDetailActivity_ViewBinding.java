/*
 * Binds the digit-entry practice screen's views to its activity. Taps on the back button, confirm,
 * the top area, digit keys 0 to 9, point and clean all go to the activity's onViewClicked(View).
 * Only four views are stored on the activity; the digit, point and clean keys live here only as
 * listener holders, so the handler must tell them apart by the view it receives. Binding calls
 * super first and unbinding calls it last, and a second unbind throws.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class MathPracticeShuDetailActivity_ViewBinding extends BaseMathPracticeNewActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which treats a null here as already cleared.
   */
  private MathPracticeShuDetailActivity target;

  private View viewFlBack;

  private View viewBtShuConfirm;

  private View viewRlTopTree;

  /**
   * The digit, point and clean holders are the only references kept to those keys, since they are
   * not stored on the activity.
   */
  private View viewBtShu1;

  private View viewBtShu2;

  private View viewBtShu3;

  private View viewBtShu4;

  private View viewBtShu5;

  private View viewBtShu6;

  private View viewBtShu7;

  private View viewBtShu8;

  private View viewBtShu9;

  private View viewBtShu0;

  private View viewBtShuPoint;

  private View viewBtShuClean;

  @UiThread
  public MathPracticeShuDetailActivity_ViewBinding(MathPracticeShuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathPracticeShuDetailActivity_ViewBinding(final MathPracticeShuDetailActivity target,
      View source) {
    // The parent binding runs first so base-class fields exist before these are set.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    viewFlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_shu_confirm goes into the activity field btKeyConfirm and the holder viewBtShuConfirm, so
    // a rename must also update the description string.
    view = Utils.findRequiredView(source, R.id.bt_shu_confirm, "field 'btKeyConfirm' and method 'onViewClicked'");
    target.btKeyConfirm = Utils.castView(view, R.id.bt_shu_confirm, "field 'btKeyConfirm'", Button.class);
    viewBtShuConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car and question containers are plain fields with no listener.
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    target.llShuQues = Utils.findRequiredViewAsType(source, R.id.ll_shu_ques, "field 'llShuQues'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top_tree, "method 'onViewClicked'");
    viewRlTopTree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the keys are looked up without a cast, because the description names only the
    // method; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.bt_shu_1, "method 'onViewClicked'");
    viewBtShu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A shared handler again: only the passed view identifies the key.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_2, "method 'onViewClicked'");
    viewBtShu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_3, "method 'onViewClicked'");
    viewBtShu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_4, "method 'onViewClicked'");
    viewBtShu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_5, "method 'onViewClicked'");
    viewBtShu5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_6, "method 'onViewClicked'");
    viewBtShu6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_7, "method 'onViewClicked'");
    viewBtShu7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_8, "method 'onViewClicked'");
    viewBtShu8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_9, "method 'onViewClicked'");
    viewBtShu9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_0, "method 'onViewClicked'");
    viewBtShu0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_point, "method 'onViewClicked'");
    viewBtShuPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shu_clean, "method 'onViewClicked'");
    viewBtShuClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MathPracticeShuDetailActivity target = this.target;
    // A repeated call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four stored fields are cleared; the keys were never put on the activity.
    target.flBack = null;
    target.btKeyConfirm = null;
    target.rlCar = null;
    target.llShuQues = null;

    // The listeners capture target, so they are detached to stop the views from holding the
    // activity.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewBtShuConfirm.setOnClickListener(null);
    viewBtShuConfirm = null;
    viewRlTopTree.setOnClickListener(null);
    viewRlTopTree = null;
    viewBtShu1.setOnClickListener(null);
    viewBtShu1 = null;
    viewBtShu2.setOnClickListener(null);
    viewBtShu2 = null;
    viewBtShu3.setOnClickListener(null);
    viewBtShu3 = null;
    viewBtShu4.setOnClickListener(null);
    viewBtShu4 = null;
    viewBtShu5.setOnClickListener(null);
    viewBtShu5 = null;
    viewBtShu6.setOnClickListener(null);
    viewBtShu6 = null;
    viewBtShu7.setOnClickListener(null);
    viewBtShu7 = null;
    viewBtShu8.setOnClickListener(null);
    viewBtShu8 = null;
    viewBtShu9.setOnClickListener(null);
    viewBtShu9 = null;
    viewBtShu0.setOnClickListener(null);
    viewBtShu0 = null;
    viewBtShuPoint.setOnClickListener(null);
    viewBtShuPoint = null;
    viewBtShuClean.setOnClickListener(null);
    viewBtShuClean = null;

    // The parent unbinds last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
