/*
 * Connects the activity's view fields and its onClick handler to views found under a root view,
 * and removes those links again on unbind. All three buttons send their clicks to the activity's
 * single onClick, which switches on the view id.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class HywChooseEnglishBookActivity_ViewBinding implements Unbinder {
  private HywChooseEnglishBookActivity target;

  private View chooseJiaocaiView;

  private View chooseDianduView;

  private View doneView;

  @UiThread
  public HywChooseEnglishBookActivity_ViewBinding(HywChooseEnglishBookActivity target) {
    // The single-argument constructor uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HywChooseEnglishBookActivity_ViewBinding(final HywChooseEnglishBookActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type. The text names the field in the error
    // message.
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    target.tvChosenJiaocai = Utils.findRequiredViewAsType(source, R.id.tv_chosen_jiaocai, "field 'tvChosenJiaocai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_choose_jiaocai, "field 'btChooseJiaocai' and method 'onClick'");
    target.btChooseJiaocai = Utils.castView(view, R.id.bt_choose_jiaocai, "field 'btChooseJiaocai'", Button.class);
    // Keeps the raw view so that unbind can remove its click listener.
    chooseJiaocaiView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChosenDiandu = Utils.findRequiredViewAsType(source, R.id.tv_chosen_diandu, "field 'tvChosenDiandu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_choose_diandu, "field 'btChooseDiandu' and method 'onClick'");
    target.btChooseDiandu = Utils.castView(view, R.id.bt_choose_diandu, "field 'btChooseDiandu'", Button.class);
    chooseDianduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRj = Utils.findRequiredViewAsType(source, R.id.ll_rj, "field 'llRj'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HywChooseEnglishBookActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLoadingView = null;
    target.tvChosenJiaocai = null;
    target.btChooseJiaocai = null;
    target.tvChosenDiandu = null;
    target.btChooseDiandu = null;
    target.btnDone = null;
    target.llRj = null;
    target.iv_back = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    chooseJiaocaiView.setOnClickListener(null);
    chooseJiaocaiView = null;
    chooseDianduView.setOnClickListener(null);
    chooseDianduView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
