/*
 * Binds the views of the mouth-calculation PK screen to fields on the activity. It sends taps on
 * the back button, the two parts of the fraction answer, every keypad key and the top area to the
 * single onViewClicked(View) method, which must tell them apart by the view it is given. The
 * constructor runs the parent binding first, so base-class fields are filled before these. unbind
 * works in reverse: it clears this class's fields and listeners, then calls the parent's unbind.
 * Each clickable view is also kept in a private holder so unbind can detach its listener, and a
 * second unbind throws.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public class MathPracticeMouthPKActivity_ViewBinding extends BaseMathPracticePKNewActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to detect a repeated call.
   */
  private MathPracticeMouthPKActivity target;

  /**
   * Each viewX field exists only so unbind can remove the listener set on that view; views bound
   * only as fields get no holder.
   */
  private View viewFlBack;

  private View viewTvCurrentAnswerFenzi;

  private View viewTvCurrentAnswerFenmu;

  private View viewBtKey1;

  private View viewBtKey2;

  private View viewBtKey3;

  private View viewBtKey4;

  private View viewBtKey5;

  private View viewBtKey6;

  private View viewBtKey7;

  private View viewBtKey8;

  private View viewBtKey9;

  private View viewBtKey0;

  private View viewBtKeyPoint;

  private View viewBtKeyClean;

  private View viewBtKeyConfirm;

  private View viewBtKeySmaller;

  private View viewBtKeyEquals;

  private View viewBtKeyBigger;

  /**
   * Only a listener holder: rl_top_tree is never stored on the activity, so this is the one
   * reference this class keeps to it.
   */
  private View viewRlTopTree;

  @UiThread
  public MathPracticeMouthPKActivity_ViewBinding(MathPracticeMouthPKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathPracticeMouthPKActivity_ViewBinding(final MathPracticeMouthPKActivity target,
      View source) {
    // The parent binding runs first so the base class's fields are ready before this class fills
    // its own; unbind calls the parent last, the mirror order.
    super(target, source);

    this.target = target;

    // One scratch variable is reused for every clickable view: it is found untyped, cast into the
    // activity field, kept in its holder and then given a listener.
    View view;
    target.ivTopInTree = Utils.findRequiredViewAsType(source, R.id.iv_top_in_tree, "field 'ivTopInTree'", ImageView.class);
    target.ivTopOutTree = Utils.findRequiredViewAsType(source, R.id.iv_top_out_tree, "field 'ivTopOutTree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    viewFlBack = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // turns it back on with a post to the main thread. A second tap on any bound view before that
    // post runs is dropped, so two keys tapped together count as one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same method, so the tapped view is the only thing
        // that tells the activity which control was pressed.
        target.onViewClicked(v);
      }
    });
    target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", AppCompatTextView.class);
    // The numerator and denominator views of the fraction answer take taps as well as being
    // stored, both going to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi' and method 'onViewClicked'");
    target.tvCurrentAnswerFenzi = Utils.castView(view, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", AppCompatTextView.class);
    viewTvCurrentAnswerFenzi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu' and method 'onViewClicked'");
    target.tvCurrentAnswerFenmu = Utils.castView(view, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", AppCompatTextView.class);
    viewTvCurrentAnswerFenmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to llCurrentQuestion the views are stored as fields only and get no listener, so
    // they have no holder and are only nulled in unbind.
    target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
    target.tvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.tv_current_after, "field 'tvCurrentAfter'", TextView.class);
    target.ltvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.ltv_current_after, "field 'ltvCurrentAfter'", LaTexTextView.class);
    target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
    target.llCurrentQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_current_question_content, "field 'llCurrentQuestionContent'", LinearLayout.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    // Keys 1 to 9, then 0, point, clean and confirm, repeat the same four steps; only the id, the
    // field and the holder change.
    view = Utils.findRequiredView(source, R.id.bt_key_1, "field 'btKey1' and method 'onViewClicked'");
    target.btKey1 = Utils.castView(view, R.id.bt_key_1, "field 'btKey1'", Button.class);
    viewBtKey1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_2, "field 'btKey2' and method 'onViewClicked'");
    target.btKey2 = Utils.castView(view, R.id.bt_key_2, "field 'btKey2'", Button.class);
    viewBtKey2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_3, "field 'btKey3' and method 'onViewClicked'");
    target.btKey3 = Utils.castView(view, R.id.bt_key_3, "field 'btKey3'", Button.class);
    viewBtKey3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_4, "field 'btKey4' and method 'onViewClicked'");
    target.btKey4 = Utils.castView(view, R.id.bt_key_4, "field 'btKey4'", Button.class);
    viewBtKey4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_5, "field 'btKey5' and method 'onViewClicked'");
    target.btKey5 = Utils.castView(view, R.id.bt_key_5, "field 'btKey5'", Button.class);
    viewBtKey5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_6, "field 'btKey6' and method 'onViewClicked'");
    target.btKey6 = Utils.castView(view, R.id.bt_key_6, "field 'btKey6'", Button.class);
    viewBtKey6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_7, "field 'btKey7' and method 'onViewClicked'");
    target.btKey7 = Utils.castView(view, R.id.bt_key_7, "field 'btKey7'", Button.class);
    viewBtKey7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_8, "field 'btKey8' and method 'onViewClicked'");
    target.btKey8 = Utils.castView(view, R.id.bt_key_8, "field 'btKey8'", Button.class);
    viewBtKey8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_9, "field 'btKey9' and method 'onViewClicked'");
    target.btKey9 = Utils.castView(view, R.id.bt_key_9, "field 'btKey9'", Button.class);
    viewBtKey9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_0, "field 'btKey0' and method 'onViewClicked'");
    target.btKey0 = Utils.castView(view, R.id.bt_key_0, "field 'btKey0'", Button.class);
    viewBtKey0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_point, "field 'btKeyPoint' and method 'onViewClicked'");
    target.btKeyPoint = Utils.castView(view, R.id.bt_key_point, "field 'btKeyPoint'", Button.class);
    viewBtKeyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_clean, "field 'btKeyClean' and method 'onViewClicked'");
    // Clean is cast to RelativeLayout, not Button, so the activity field must have that type or
    // castView throws at bind time.
    target.btKeyClean = Utils.castView(view, R.id.bt_key_clean, "field 'btKeyClean'", RelativeLayout.class);
    viewBtKeyClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_confirm, "field 'btKeyConfirm' and method 'onViewClicked'");
    target.btKeyConfirm = Utils.castView(view, R.id.bt_key_confirm, "field 'btKeyConfirm'", Button.class);
    viewBtKeyConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keyboard and boat containers are plain fields that take no taps.
    target.rlKeyboard = Utils.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", PercentRelativeLayout.class);
    target.rlBoat = Utils.findRequiredViewAsType(source, R.id.rl_boat, "field 'rlBoat'", RelativeLayout.class);
    // The id bt_key_smaller maps to the field btKeySmall and the holder viewBtKeySmaller; the
    // three names differ, so search by id when renaming.
    view = Utils.findRequiredView(source, R.id.bt_key_smaller, "field 'btKeySmall' and method 'onViewClicked'");
    target.btKeySmall = Utils.castView(view, R.id.bt_key_smaller, "field 'btKeySmall'", Button.class);
    viewBtKeySmaller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_equals, "field 'btKeyEquals' and method 'onViewClicked'");
    target.btKeyEquals = Utils.castView(view, R.id.bt_key_equals, "field 'btKeyEquals'", Button.class);
    viewBtKeyEquals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_bigger, "field 'btKeyBigger' and method 'onViewClicked'");
    target.btKeyBigger = Utils.castView(view, R.id.bt_key_bigger, "field 'btKeyBigger'", Button.class);
    viewBtKeyBigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_top_tree is only clicked and never stored, so there is no cast and the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.rl_top_tree, "method 'onViewClicked'");
    viewRlTopTree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MathPracticeMouthPKActivity target = this.target;
    // A second call throws here before anything is touched, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this class set are cleared here; the parent clears its own in super.unbind.
    target.ivTopInTree = null;
    target.ivTopOutTree = null;
    target.flBack = null;
    target.ltvCurrent = null;
    target.tvCurrentAnswer = null;
    target.tvCurrentAnswerFenzi = null;
    target.tvCurrentAnswerFenmu = null;
    target.llCurrentAnswerFenshu = null;
    target.tvCurrentAfter = null;
    target.ltvCurrentAfter = null;
    target.llCurrentQuestionViews = null;
    target.llCurrentQuestionContent = null;
    target.llCurrentQuestion = null;
    target.btKey1 = null;
    target.btKey2 = null;
    target.btKey3 = null;
    target.btKey4 = null;
    target.btKey5 = null;
    target.btKey6 = null;
    target.btKey7 = null;
    target.btKey8 = null;
    target.btKey9 = null;
    target.btKey0 = null;
    target.btKeyPoint = null;
    target.btKeyClean = null;
    target.btKeyConfirm = null;
    target.rlKeyboard = null;
    target.rlBoat = null;
    target.btKeySmall = null;
    target.btKeyEquals = null;
    target.btKeyBigger = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewTvCurrentAnswerFenzi.setOnClickListener(null);
    viewTvCurrentAnswerFenzi = null;
    viewTvCurrentAnswerFenmu.setOnClickListener(null);
    viewTvCurrentAnswerFenmu = null;
    viewBtKey1.setOnClickListener(null);
    viewBtKey1 = null;
    viewBtKey2.setOnClickListener(null);
    viewBtKey2 = null;
    viewBtKey3.setOnClickListener(null);
    viewBtKey3 = null;
    viewBtKey4.setOnClickListener(null);
    viewBtKey4 = null;
    viewBtKey5.setOnClickListener(null);
    viewBtKey5 = null;
    viewBtKey6.setOnClickListener(null);
    viewBtKey6 = null;
    viewBtKey7.setOnClickListener(null);
    viewBtKey7 = null;
    viewBtKey8.setOnClickListener(null);
    viewBtKey8 = null;
    viewBtKey9.setOnClickListener(null);
    viewBtKey9 = null;
    viewBtKey0.setOnClickListener(null);
    viewBtKey0 = null;
    viewBtKeyPoint.setOnClickListener(null);
    viewBtKeyPoint = null;
    viewBtKeyClean.setOnClickListener(null);
    viewBtKeyClean = null;
    viewBtKeyConfirm.setOnClickListener(null);
    viewBtKeyConfirm = null;
    viewBtKeySmaller.setOnClickListener(null);
    viewBtKeySmaller = null;
    viewBtKeyEquals.setOnClickListener(null);
    viewBtKeyEquals = null;
    viewBtKeyBigger.setOnClickListener(null);
    viewBtKeyBigger = null;
    viewRlTopTree.setOnClickListener(null);
    viewRlTopTree = null;

    super.unbind();
  }
}
