/*
 * Binds the page's views to the fragment's fields and sends their clicks to onViewClicked, then
 * undoes both. The constructor looks up each id in the given root and throws if it is absent,
 * naming the field in the message. It casts each view to its field's type, and for the seventeen
 * clickable ids it also stores the view and attaches a debounced listener. viewFlipper and
 * rlHomeworkCount are only looked up. unbind may run once; it clears the fragment's fields and
 * then removes every stored listener.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class SynchronizeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here marks the binding as
   * already released.
   */
  private SynchronizeFragment target;

  /**
   * Each view field holds the clickable view apart from the target's field. That lets unbind still
   * reach it to remove the listener after the target's fields are nulled.
   */
  private View viewTextPointRead;

  private View viewTextSpeak;

  private View viewTextListen;

  private View viewTextReciteWords;

  private View viewTextExamination;

  private View viewTextDropPoints;

  private View viewTextCollect;

  private View viewTextWord;

  private View viewTextDictionary;

  private View viewTextStudyTool;

  private View viewTextAiCorrection;

  private View viewLlMorningRead;

  private View viewLlClassPreview;

  private View viewLlConsolidation;

  private View viewLlReadTrain;

  private View viewLlGrammarTrain;

  /**
   * The last of the seventeen. The fields follow the same order in which the constructor wires
   * them and unbind releases them.
   */
  private View viewLlClistenTrain;

  /**
   * source is the root view that ButterKnife.bind receives in bindViews. Every lookup below
   * searches only inside it.
   */
  @UiThread
  public SynchronizeFragment_ViewBinding(final SynchronizeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onViewClicked, so a missing id reports both uses.
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_point_read, "field 'textPointRead' and method 'onViewClicked'");
    target.textPointRead = Utils.castView(view, R.id.text_point_read, "field 'textPointRead'", TextView.class);
    viewTextPointRead = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step posted to the main thread runs, so a fast double tap opens one screen, not two. doClick
    // only forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each clickable id repeats the same four steps: find, cast, keep the view, and attach a
    // listener. Only the id, the field and the cast type change.
    view = Utils.findRequiredView(source, R.id.text_speak, "field 'textSpeak' and method 'onViewClicked'");
    target.textSpeak = Utils.castView(view, R.id.text_speak, "field 'textSpeak'", TextView.class);
    viewTextSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_listen, "field 'textListen' and method 'onViewClicked'");
    target.textListen = Utils.castView(view, R.id.text_listen, "field 'textListen'", TextView.class);
    viewTextListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_recite_words, "field 'textReciteWords' and method 'onViewClicked'");
    target.textReciteWords = Utils.castView(view, R.id.text_recite_words, "field 'textReciteWords'", TextView.class);
    viewTextReciteWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_examination, "field 'textExamination' and method 'onViewClicked'");
    target.textExamination = Utils.castView(view, R.id.text_examination, "field 'textExamination'", TextView.class);
    viewTextExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_drop_points, "field 'textDropPoints' and method 'onViewClicked'");
    target.textDropPoints = Utils.castView(view, R.id.text_drop_points, "field 'textDropPoints'", TextView.class);
    viewTextDropPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collect, "field 'textCollect' and method 'onViewClicked'");
    target.textCollect = Utils.castView(view, R.id.text_collect, "field 'textCollect'", TextView.class);
    viewTextCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_word, "field 'textWord' and method 'onViewClicked'");
    target.textWord = Utils.castView(view, R.id.text_word, "field 'textWord'", TextView.class);
    viewTextWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dictionary, "field 'textDictionary' and method 'onViewClicked'");
    target.textDictionary = Utils.castView(view, R.id.text_dictionary, "field 'textDictionary'", TextView.class);
    viewTextDictionary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_study_tool, "field 'textStudyTool' and method 'onViewClicked'");
    target.textStudyTool = Utils.castView(view, R.id.text_study_tool, "field 'textStudyTool'", TextView.class);
    viewTextStudyTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener is attached even when bindViews makes this entry INVISIBLE. Invisible views get
    // no touches, so clicks reach onViewClicked only once the entry is VISIBLE.
    view = Utils.findRequiredView(source, R.id.text_ai_correction, "field 'textAiCorrection' and method 'onViewClicked'");
    target.textAiCorrection = Utils.castView(view, R.id.text_ai_correction, "field 'textAiCorrection'", TextView.class);
    viewTextAiCorrection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the cast type is LinearLayout for the six container entries. If the layout used
    // another view class for any of them, castView would throw.
    view = Utils.findRequiredView(source, R.id.ll_morning_read, "field 'llMorningRead' and method 'onViewClicked'");
    target.llMorningRead = Utils.castView(view, R.id.ll_morning_read, "field 'llMorningRead'", LinearLayout.class);
    viewLlMorningRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_preview, "field 'llClassPreview' and method 'onViewClicked'");
    target.llClassPreview = Utils.castView(view, R.id.ll_class_preview, "field 'llClassPreview'", LinearLayout.class);
    viewLlClassPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consolidation, "field 'llConsolidation' and method 'onViewClicked'");
    target.llConsolidation = Utils.castView(view, R.id.ll_consolidation, "field 'llConsolidation'", LinearLayout.class);
    viewLlConsolidation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_train, "field 'llReadTrain' and method 'onViewClicked'");
    target.llReadTrain = Utils.castView(view, R.id.ll_read_train, "field 'llReadTrain'", LinearLayout.class);
    viewLlReadTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grammar_train, "field 'llGrammarTrain' and method 'onViewClicked'");
    target.llGrammarTrain = Utils.castView(view, R.id.ll_grammar_train, "field 'llGrammarTrain'", LinearLayout.class);
    viewLlGrammarTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clisten_train, "field 'llClistenTrain' and method 'onViewClicked'");
    target.llClistenTrain = Utils.castView(view, R.id.ll_clisten_train, "field 'llClistenTrain'", LinearLayout.class);
    viewLlClistenTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. These two views get no
    // listener and no stored view field, so unbind only nulls their target fields.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.rlHomeworkCount = Utils.findRequiredViewAsType(source, R.id.rl_homeowrk_count, "field 'rlHomeworkCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchronizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before anything else, so a second call stops at the check above.
    // Without that, it would go on to call setOnClickListener on view fields that are already
    // null.
    this.target = null;

    // The fragment's bound fields stay null from here until a new binding is made. This includes
    // textAiCorrection, used in onRequestFinished, and viewFlipper, used in updateHomeworkCount.
    target.textPointRead = null;
    target.textSpeak = null;
    target.textListen = null;
    target.textReciteWords = null;
    target.textExamination = null;
    target.textDropPoints = null;
    target.textCollect = null;
    target.textWord = null;
    target.textDictionary = null;
    target.textStudyTool = null;
    target.textAiCorrection = null;
    target.llMorningRead = null;
    target.llClassPreview = null;
    target.llConsolidation = null;
    target.llReadTrain = null;
    target.llGrammarTrain = null;
    target.llClistenTrain = null;
    target.viewFlipper = null;
    target.rlHomeworkCount = null;

    // Listeners are removed through the stored views, because the target's fields are already
    // null. This drops each listener's hold on the fragment through the captured target.
    viewTextPointRead.setOnClickListener(null);
    viewTextPointRead = null;
    viewTextSpeak.setOnClickListener(null);
    viewTextSpeak = null;
    viewTextListen.setOnClickListener(null);
    viewTextListen = null;
    viewTextReciteWords.setOnClickListener(null);
    viewTextReciteWords = null;
    viewTextExamination.setOnClickListener(null);
    viewTextExamination = null;
    viewTextDropPoints.setOnClickListener(null);
    viewTextDropPoints = null;
    viewTextCollect.setOnClickListener(null);
    viewTextCollect = null;
    viewTextWord.setOnClickListener(null);
    viewTextWord = null;
    viewTextDictionary.setOnClickListener(null);
    viewTextDictionary = null;
    viewTextStudyTool.setOnClickListener(null);
    viewTextStudyTool = null;
    viewTextAiCorrection.setOnClickListener(null);
    viewTextAiCorrection = null;
    viewLlMorningRead.setOnClickListener(null);
    viewLlMorningRead = null;
    viewLlClassPreview.setOnClickListener(null);
    viewLlClassPreview = null;
    viewLlConsolidation.setOnClickListener(null);
    viewLlConsolidation = null;
    viewLlReadTrain.setOnClickListener(null);
    viewLlReadTrain = null;
    viewLlGrammarTrain.setOnClickListener(null);
    viewLlGrammarTrain = null;
    viewLlClistenTrain.setOnClickListener(null);
    viewLlClistenTrain = null;
  }
}
