// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the keypad, answer and question views of MathPracticeMouthDetailActivity to its fields and
 * sends every click to target.onViewClicked. The parent binding is built first and torn down last,
 * so this class owns only the views listed here.
 */
public class MathPracticeMouthDetailActivity_ViewBinding extends BaseMathPracticeNewActivity_ViewBinding {
  /**
   * Held only so unbind can clear the target's fields; it is null after unbind, which is how a
   * second call is caught.
   */
  private MathPracticeMouthDetailActivity target;

  /**
   * Each view7f0a… field keeps one clickable view so unbind can remove its listener; one of them
   * holds rl_top_tree, which has no field on the target.
   */
  private View view7f0a178e;

  private View view7f0a178f;

  private View view7f0a1790;

  private View view7f0a1791;

  private View view7f0a1792;

  private View view7f0a1793;

  private View view7f0a1794;

  private View view7f0a1795;

  private View view7f0a1796;

  private View view7f0a1797;

  private View view7f0a179c;

  private View view7f0a1798;

  private View view7f0a179d;

  private View view7f0a179b;

  private View view7f0a1799;

  private View view7f0a179a;

  private View view7f0a17ab;

  private View view7f0a17ba;

  private View view7f0a17b9;

  private View view7f0a17b6;

  /**
   * Uses the window's decor view as the source, so an id anywhere in the activity's window can be
   * found.
   */
  @UiThread
  public MathPracticeMouthDetailActivity_ViewBinding(MathPracticeMouthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathPracticeMouthDetailActivity_ViewBinding(final MathPracticeMouthDetailActivity target,
      View source) {
    // The parent binding runs first and binds the base activity's views before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent, and castView throws if the view is not a Button. A layout change that breaks either
    // fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.bt_key_0, "field 'btKey0' and method 'onViewClicked'");
    target.btKey0 = Utils.castView(view, R.id.bt_key_0, "field 'btKey0'", Button.class);
    view7f0a178e = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and turns it
    // back on with a post to the main thread. A second tap on any bound view before that post runs
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every key and clickable view hands the clicked view to the same onViewClicked, which
        // must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_1, "field 'btKey1' and method 'onViewClicked'");
    target.btKey1 = Utils.castView(view, R.id.bt_key_1, "field 'btKey1'", Button.class);
    view7f0a178f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_2, "field 'btKey2' and method 'onViewClicked'");
    target.btKey2 = Utils.castView(view, R.id.bt_key_2, "field 'btKey2'", Button.class);
    view7f0a1790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_3, "field 'btKey3' and method 'onViewClicked'");
    target.btKey3 = Utils.castView(view, R.id.bt_key_3, "field 'btKey3'", Button.class);
    view7f0a1791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_4, "field 'btKey4' and method 'onViewClicked'");
    target.btKey4 = Utils.castView(view, R.id.bt_key_4, "field 'btKey4'", Button.class);
    view7f0a1792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_5, "field 'btKey5' and method 'onViewClicked'");
    target.btKey5 = Utils.castView(view, R.id.bt_key_5, "field 'btKey5'", Button.class);
    view7f0a1793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_6, "field 'btKey6' and method 'onViewClicked'");
    target.btKey6 = Utils.castView(view, R.id.bt_key_6, "field 'btKey6'", Button.class);
    view7f0a1794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_7, "field 'btKey7' and method 'onViewClicked'");
    target.btKey7 = Utils.castView(view, R.id.bt_key_7, "field 'btKey7'", Button.class);
    view7f0a1795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_8, "field 'btKey8' and method 'onViewClicked'");
    target.btKey8 = Utils.castView(view, R.id.bt_key_8, "field 'btKey8'", Button.class);
    view7f0a1796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_9, "field 'btKey9' and method 'onViewClicked'");
    target.btKey9 = Utils.castView(view, R.id.bt_key_9, "field 'btKey9'", Button.class);
    view7f0a1797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The point, bigger, smaller and equals keys follow the digit-key pattern exactly.
    view = Utils.findRequiredView(source, R.id.bt_key_point, "field 'btKeyPoint' and method 'onViewClicked'");
    target.btKeyPoint = Utils.castView(view, R.id.bt_key_point, "field 'btKeyPoint'", Button.class);
    view7f0a179c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_bigger, "field 'btKeyBigger' and method 'onViewClicked'");
    target.btKeyBigger = Utils.castView(view, R.id.bt_key_bigger, "field 'btKeyBigger'", Button.class);
    view7f0a1798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field btKeySmall does not match the id bt_key_smaller; renaming either side means
    // changing this line too.
    view = Utils.findRequiredView(source, R.id.bt_key_smaller, "field 'btKeySmall' and method 'onViewClicked'");
    target.btKeySmall = Utils.castView(view, R.id.bt_key_smaller, "field 'btKeySmall'", Button.class);
    view7f0a179d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_key_equals, "field 'btKeyEquals' and method 'onViewClicked'");
    target.btKeyEquals = Utils.castView(view, R.id.bt_key_equals, "field 'btKeyEquals'", Button.class);
    view7f0a179b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clean key is cast to RelativeLayout, not Button, so the layout must keep it a
    // RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.bt_key_clean, "field 'btKeyClean' and method 'onViewClicked'");
    target.btKeyClean = Utils.castView(view, R.id.bt_key_clean, "field 'btKeyClean'", RelativeLayout.class);
    view7f0a1799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm shares the digit keys' click route.
    view = Utils.findRequiredView(source, R.id.bt_key_confirm, "field 'btKeyConfirm' and method 'onViewClicked'");
    target.btKeyConfirm = Utils.castView(view, R.id.bt_key_confirm, "field 'btKeyConfirm'", Button.class);
    view7f0a179a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlKeyboard is bound with no listener, so unbind only nulls the field.
    target.rlKeyboard = Utils.findRequiredViewAsType(source, R.id.rl_keyboard, "field 'rlKeyboard'", PercentRelativeLayout.class);
    // The back frame also goes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    view7f0a17ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlBoat is bound with no listener.
    target.rlBoat = Utils.findRequiredViewAsType(source, R.id.rl_boat, "field 'rlBoat'", RelativeLayout.class);
    // The Fenzi and Fenmu answer views are clickable and cast to AppCompatTextView, not a plain
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi' and method 'onViewClicked'");
    target.tvCurrentAnswerFenzi = Utils.castView(view, R.id.tv_current_answer_fenzi, "field 'tvCurrentAnswerFenzi'", AppCompatTextView.class);
    view7f0a17ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu' and method 'onViewClicked'");
    target.tvCurrentAnswerFenmu = Utils.castView(view, R.id.tv_current_answer_fenmu, "field 'tvCurrentAnswerFenmu'", AppCompatTextView.class);
    view7f0a17b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the answer, LaTeX, tree and question views are bound by type only, with no
    // listeners; findRequiredViewAsType does the lookup and the cast in one step and throws on a
    // missing id or wrong type.
    target.llCurrentAnswerFenshu = Utils.findRequiredViewAsType(source, R.id.ll_current_answer_fenshu, "field 'llCurrentAnswerFenshu'", LinearLayout.class);
    target.tvCurrentAnswer = Utils.findRequiredViewAsType(source, R.id.tv_current_answer, "field 'tvCurrentAnswer'", AppCompatTextView.class);
    target.ltvCurrent = Utils.findRequiredViewAsType(source, R.id.ltv_current, "field 'ltvCurrent'", LaTexTextView.class);
    target.ltvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.ltv_current_after, "field 'ltvCurrentAfter'", LaTexTextView.class);
    target.ivTopInTree = Utils.findRequiredViewAsType(source, R.id.iv_top_in_tree, "field 'ivTopInTree'", ImageView.class);
    target.ivTopOutTree = Utils.findRequiredViewAsType(source, R.id.iv_top_out_tree, "field 'ivTopOutTree'", ImageView.class);
    target.tvCurrentAfter = Utils.findRequiredViewAsType(source, R.id.tv_current_after, "field 'tvCurrentAfter'", TextView.class);
    target.llCurrentQuestion = Utils.findRequiredViewAsType(source, R.id.ll_current_question, "field 'llCurrentQuestion'", LinearLayout.class);
    target.llCurrentQuestionViews = Utils.findRequiredViewAsType(source, R.id.ll_current_question_views, "field 'llCurrentQuestionViews'", LinearLayout.class);
    target.llCurrentQuestionContent = Utils.findRequiredViewAsType(source, R.id.ll_current_question_content, "field 'llCurrentQuestionContent'", LinearLayout.class);
    // rl_top_tree is looked up only for its click, so the target gets no field; only view7f0a17b6
    // keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_top_tree, "method 'onViewClicked'");
    view7f0a17b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the target reference first, so a repeat call throws, then the
   * target's view fields, then each stored view's listener, and the parent's bindings last.
   */
  @Override
  public void unbind() {
    MathPracticeMouthDetailActivity target = this.target;
    // A second call throws here, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the bound views, including the ones
    // with no listener.
    target.btKey0 = null;
    target.btKey1 = null;
    target.btKey2 = null;
    target.btKey3 = null;
    target.btKey4 = null;
    target.btKey5 = null;
    target.btKey6 = null;
    target.btKey7 = null;
    target.btKey8 = null;
    target.btKey9 = null;
    target.btKeyPoint = null;
    target.btKeyBigger = null;
    target.btKeySmall = null;
    target.btKeyEquals = null;
    target.btKeyClean = null;
    target.btKeyConfirm = null;
    target.rlKeyboard = null;
    target.flBack = null;
    target.rlBoat = null;
    target.tvCurrentAnswerFenzi = null;
    target.tvCurrentAnswerFenmu = null;
    target.llCurrentAnswerFenshu = null;
    target.tvCurrentAnswer = null;
    target.ltvCurrent = null;
    target.ltvCurrentAfter = null;
    target.ivTopInTree = null;
    target.ivTopOutTree = null;
    target.tvCurrentAfter = null;
    target.llCurrentQuestion = null;
    target.llCurrentQuestionViews = null;
    target.llCurrentQuestionContent = null;

    // Each removed listener is an anonymous class that captures target, so clearing it stops the
    // view from keeping the activity reachable.
    view7f0a178e.setOnClickListener(null);
    view7f0a178e = null;
    view7f0a178f.setOnClickListener(null);
    view7f0a178f = null;
    view7f0a1790.setOnClickListener(null);
    view7f0a1790 = null;
    view7f0a1791.setOnClickListener(null);
    view7f0a1791 = null;
    view7f0a1792.setOnClickListener(null);
    view7f0a1792 = null;
    view7f0a1793.setOnClickListener(null);
    view7f0a1793 = null;
    view7f0a1794.setOnClickListener(null);
    view7f0a1794 = null;
    view7f0a1795.setOnClickListener(null);
    view7f0a1795 = null;
    view7f0a1796.setOnClickListener(null);
    view7f0a1796 = null;
    view7f0a1797.setOnClickListener(null);
    view7f0a1797 = null;
    view7f0a179c.setOnClickListener(null);
    view7f0a179c = null;
    view7f0a1798.setOnClickListener(null);
    view7f0a1798 = null;
    view7f0a179d.setOnClickListener(null);
    view7f0a179d = null;
    view7f0a179b.setOnClickListener(null);
    view7f0a179b = null;
    view7f0a1799.setOnClickListener(null);
    view7f0a1799 = null;
    view7f0a179a.setOnClickListener(null);
    view7f0a179a = null;
    view7f0a17ab.setOnClickListener(null);
    view7f0a17ab = null;
    view7f0a17ba.setOnClickListener(null);
    view7f0a17ba = null;
    view7f0a17b9.setOnClickListener(null);
    view7f0a17b9 = null;
    // rl_top_tree's listener is cleared like the others, even though it never had a target field.
    view7f0a17b6.setOnClickListener(null);
    view7f0a17b6 = null;

    // The parent's unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
