/*
 * Connects the views in MyCollectActivity's layout to its fields and routes taps on tv_back and
 * the thirteen fl_ rows to onViewClicked. The constructor looks up each id under a root view,
 * fails fast if one is missing or of the wrong type, and writes it into the activity. For
 * clickable ids it also keeps its own reference so that unbind can detach the listener later.
 * unbind clears all 29 activity fields and all 14 listeners, and may run only once per binding.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private MyCollectActivity target;

  /**
   * Held apart from target's fields because unbind nulls those first. These references still let
   * it reach each clickable view to remove its listener.
   */
  private View viewTvBack;

  private View viewFlEnglishNewWord;

  private View viewFlEnglishDictionarie;

  private View viewFlEnglishSolveQue;

  private View viewFlChineseNewWord;

  private View viewFlChineseArticle;

  private View viewFlChineseDictionarie;

  private View viewFlChineseSolveQue;

  private View viewFlMathSolveQue;

  private View viewFlChinesePoems;

  private View viewFlMathTheorem;

  private View viewFlPhysicsTheorem;

  private View viewFlChemistryTheorem;

  private View viewFlChemistryChemical;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target){
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    // Any view hierarchy that contains all the listed ids can serve as source.
    this.target = target;

    View view;
    // The description string feeds only the exception message when the id is absent, naming the
    // field and the method that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView, so a layout that changes the
    // view's type fails here at bind time rather than at first use.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Remembered so unbind can call setOnClickListener(null) on this exact view after the activity
    // field is gone.
    viewTvBack = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, across
    // all such listeners, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked switches on its id, so every listener in this
        // constructor can make the same call.
        target.onViewClicked(p0);
      }
    });
    // The title label and bar are bound without a listener, which is why no binding-side view
    // field exists for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Count labels use findRequiredViewAsType, which does the lookup and the type check in one
    // step, because no listener needs the raw view.
    target.tvEnglishNewWord = Utils.findRequiredViewAsType(source, R.id.tv_english_new_word, "field 'tvEnglishNewWord'", TextView.class);
    // Each fl_ row takes the same steps as tv_back: find, cast into the activity field, keep the
    // view here, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.fl_english_new_word, "field 'flEnglishNewWord' and method 'onViewClicked'");
    target.flEnglishNewWord = Utils.castView(view, R.id.fl_english_new_word, "field 'flEnglishNewWord'", FrameLayout.class);
    viewFlEnglishNewWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnglishDictionarie = Utils.findRequiredViewAsType(source, R.id.tv_english_dictionarie, "field 'tvEnglishDictionarie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_english_dictionarie, "field 'flEnglishDictionarie' and method 'onViewClicked'");
    target.flEnglishDictionarie = Utils.castView(view, R.id.fl_english_dictionarie, "field 'flEnglishDictionarie'", FrameLayout.class);
    viewFlEnglishDictionarie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnglishSolveQue = Utils.findRequiredViewAsType(source, R.id.tv_english_solve_que, "field 'tvEnglishSolveQue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_english_solve_que, "field 'flEnglishSolveQue' and method 'onViewClicked'");
    target.flEnglishSolveQue = Utils.castView(view, R.id.fl_english_solve_que, "field 'flEnglishSolveQue'", FrameLayout.class);
    viewFlEnglishSolveQue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChineseNewWord = Utils.findRequiredViewAsType(source, R.id.tv_chinese_new_word, "field 'tvChineseNewWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_chinese_new_word, "field 'flChineseNewWord' and method 'onViewClicked'");
    target.flChineseNewWord = Utils.castView(view, R.id.fl_chinese_new_word, "field 'flChineseNewWord'", FrameLayout.class);
    viewFlChineseNewWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChineseArticle = Utils.findRequiredViewAsType(source, R.id.tv_chinese_article, "field 'tvChineseArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_chinese_article, "field 'flChineseArticle' and method 'onViewClicked'");
    target.flChineseArticle = Utils.castView(view, R.id.fl_chinese_article, "field 'flChineseArticle'", FrameLayout.class);
    viewFlChineseArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChineseDictionarie = Utils.findRequiredViewAsType(source, R.id.tv_chinese_dictionarie, "field 'tvChineseDictionarie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_chinese_dictionarie, "field 'flChineseDictionarie' and method 'onViewClicked'");
    target.flChineseDictionarie = Utils.castView(view, R.id.fl_chinese_dictionarie, "field 'flChineseDictionarie'", FrameLayout.class);
    viewFlChineseDictionarie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChineseSolveQue = Utils.findRequiredViewAsType(source, R.id.tv_chinese_solve_que, "field 'tvChineseSolveQue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_chinese_solve_que, "field 'flChineseSolveQue' and method 'onViewClicked'");
    target.flChineseSolveQue = Utils.castView(view, R.id.fl_chinese_solve_que, "field 'flChineseSolveQue'", FrameLayout.class);
    viewFlChineseSolveQue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMathSolveQue = Utils.findRequiredViewAsType(source, R.id.tv_math_solve_que, "field 'tvMathSolveQue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_math_solve_que, "field 'flMathSolveQue' and method 'onViewClicked'");
    target.flMathSolveQue = Utils.castView(view, R.id.fl_math_solve_que, "field 'flMathSolveQue'", FrameLayout.class);
    viewFlMathSolveQue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChinesePoems = Utils.findRequiredViewAsType(source, R.id.tv_chinese_poems, "field 'tvChinesePoems'", TextView.class);
    // The poem, theorem and chemical rows bind exactly like the list rows. What they open is
    // decided only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_chinese_poems, "field 'flChinesePoems' and method 'onViewClicked'");
    target.flChinesePoems = Utils.castView(view, R.id.fl_chinese_poems, "field 'flChinesePoems'", FrameLayout.class);
    viewFlChinesePoems = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMathTheorem = Utils.findRequiredViewAsType(source, R.id.tv_math_theorem, "field 'tvMathTheorem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_math_theorem, "field 'flMathTheorem' and method 'onViewClicked'");
    target.flMathTheorem = Utils.castView(view, R.id.fl_math_theorem, "field 'flMathTheorem'", FrameLayout.class);
    viewFlMathTheorem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhysicsTheorem = Utils.findRequiredViewAsType(source, R.id.tv_physics_theorem, "field 'tvPhysicsTheorem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_physics_theorem, "field 'flPhysicsTheorem' and method 'onViewClicked'");
    target.flPhysicsTheorem = Utils.castView(view, R.id.fl_physics_theorem, "field 'flPhysicsTheorem'", FrameLayout.class);
    viewFlPhysicsTheorem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChemistryTheorem = Utils.findRequiredViewAsType(source, R.id.tv_chemistry_theorem, "field 'tvChemistryTheorem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_chemistry_theorem, "field 'flChemistryTheorem' and method 'onViewClicked'");
    target.flChemistryTheorem = Utils.castView(view, R.id.fl_chemistry_theorem, "field 'flChemistryTheorem'", FrameLayout.class);
    viewFlChemistryTheorem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChemistryChemical = Utils.findRequiredViewAsType(source, R.id.tv_chemistry_chemical, "field 'tvChemistryChemical'", TextView.class);
    // Last clickable row; after this every one of the 29 fields in MyCollectActivity has been
    // assigned.
    view = Utils.findRequiredView(source, R.id.fl_chemistry_chemical, "field 'flChemistryChemical' and method 'onViewClicked'");
    target.flChemistryChemical = Utils.castView(view, R.id.fl_chemistry_chemical, "field 'flChemistryChemical'", FrameLayout.class);
    viewFlChemistryChemical = view;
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
    // The local copy is still usable for nulling the activity fields after this.target is cleared.
    MyCollectActivity target = this.target;
    // A second call throws, because the first call has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references, so any later read of these fields gives null instead of a
    // view from a discarded hierarchy.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvEnglishNewWord = null;
    target.flEnglishNewWord = null;
    target.tvEnglishDictionarie = null;
    target.flEnglishDictionarie = null;
    target.tvEnglishSolveQue = null;
    target.flEnglishSolveQue = null;
    target.tvChineseNewWord = null;
    target.flChineseNewWord = null;
    target.tvChineseArticle = null;
    target.flChineseArticle = null;
    target.tvChineseDictionarie = null;
    target.flChineseDictionarie = null;
    target.tvChineseSolveQue = null;
    target.flChineseSolveQue = null;
    target.tvMathSolveQue = null;
    target.flMathSolveQue = null;
    target.tvChinesePoems = null;
    target.flChinesePoems = null;
    target.tvMathTheorem = null;
    target.flMathTheorem = null;
    target.tvPhysicsTheorem = null;
    target.flPhysicsTheorem = null;
    target.tvChemistryTheorem = null;
    target.flChemistryTheorem = null;
    target.tvChemistryChemical = null;
    target.flChemistryChemical = null;

    // Each anonymous listener captures target. Removing it keeps the views from holding the
    // activity reachable, and the binding's own reference is then dropped too.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewFlEnglishNewWord.setOnClickListener(null);
    viewFlEnglishNewWord = null;
    viewFlEnglishDictionarie.setOnClickListener(null);
    viewFlEnglishDictionarie = null;
    viewFlEnglishSolveQue.setOnClickListener(null);
    viewFlEnglishSolveQue = null;
    viewFlChineseNewWord.setOnClickListener(null);
    viewFlChineseNewWord = null;
    viewFlChineseArticle.setOnClickListener(null);
    viewFlChineseArticle = null;
    viewFlChineseDictionarie.setOnClickListener(null);
    viewFlChineseDictionarie = null;
    viewFlChineseSolveQue.setOnClickListener(null);
    viewFlChineseSolveQue = null;
    viewFlMathSolveQue.setOnClickListener(null);
    viewFlMathSolveQue = null;
    viewFlChinesePoems.setOnClickListener(null);
    viewFlChinesePoems = null;
    viewFlMathTheorem.setOnClickListener(null);
    viewFlMathTheorem = null;
    viewFlPhysicsTheorem.setOnClickListener(null);
    viewFlPhysicsTheorem = null;
    viewFlChemistryTheorem.setOnClickListener(null);
    viewFlChemistryTheorem = null;
    viewFlChemistryChemical.setOnClickListener(null);
    viewFlChemistryChemical = null;
  }
}
