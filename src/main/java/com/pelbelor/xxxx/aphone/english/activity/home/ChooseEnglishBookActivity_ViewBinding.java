/*
 * Looks up each annotated view in the activity by id, casts it to its field type, and wires the
 * confirm button to the activity's onViewClicked; unbind clears those fields and that listener.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flexiblecalendar.view.NoScollerGridView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public class ChooseEnglishBookActivity_ViewBinding implements Unbinder {
  private ChooseEnglishBookActivity target;

  /**
   * The confirm view is kept so unbind can remove its click listener.
   */
  private View confirmView;

  @UiThread
  public ChooseEnglishBookActivity_ViewBinding(ChooseEnglishBookActivity target) {
    // Binds against the window's decor view, so all views in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseEnglishBookActivity_ViewBinding(final ChooseEnglishBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    target.llExercise = Utils.findRequiredViewAsType(source, R.id.ll_exercise, "field 'llExercise'", LinearLayout.class);
    target.flExercise = Utils.findRequiredViewAsType(source, R.id.fl_exercise, "field 'flExercise'", FlowLayout.class);
    target.flBook = Utils.findRequiredViewAsType(source, R.id.fl_book_type, "field 'flBook'", FlowLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    target.mGvGrade = Utils.findRequiredViewAsType(source, R.id.gv_grade, "field 'mGvGrade'", NoScollerGridView.class);
    // The confirm view is looked up once, both to fill the button field and to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener passes taps to doClick, which forwards them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEnglishBookActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLoadingView = null;
    target.llExercise = null;
    target.flExercise = null;
    target.flBook = null;
    target.llGrade = null;
    target.mGvGrade = null;
    target.mBtnConfirm = null;
    target.iv_back = null;

    // Removing the listener releases the reference to the activity held by the click handler.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
