/*
 * Wires ReciteArticleDetailActivity to its layout. The constructor looks up eleven views by id
 * under a root view and stores them in the activity's fields. Four of them (back, "sound me", next
 * sentence and "sound oval") get click listeners that all call the activity's single
 * onViewClicked, which must tell them apart by view id. Those four views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind clears every field the
 * constructor set and may run only once per binding.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.recite_article_lib.SentenceTextView;
import com.pelbelor.xxxx.aphone.R;

public class ReciteArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ReciteArticleDetailActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls target.tvBack first and still needs
   * this view to remove its listener.
   */
  private View viewTvBack;

  private View viewIvSoundMe;

  private View viewTvNextSentence;

  private View viewIvSoundOval;

  /**
   * Uses the window's decor view as the lookup root so any id in the activity's view tree can be
   * found; the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ReciteArticleDetailActivity_ViewBinding(ReciteArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteArticleDetailActivity_ViewBinding(final ReciteArticleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when no view has this id, rather than
    // leaving a null field; castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in one call and need no listener
    // field here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", SentenceTextView.class);
    target.tvReciteTips = Utils.findRequiredViewAsType(source, R.id.tv_recite_tips, "field 'tvReciteTips'", TextView.class);
    target.ivRecordSound = Utils.findRequiredViewAsType(source, R.id.iv_record_sound, "field 'ivRecordSound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound_me, "field 'ivSoundMe' and method 'onViewClicked'");
    target.ivSoundMe = Utils.castView(view, R.id.iv_sound_me, "field 'ivSoundMe'", ImageView.class);
    viewIvSoundMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_sentence, "field 'tvNextSentence' and method 'onViewClicked'");
    target.tvNextSentence = Utils.castView(view, R.id.tv_next_sentence, "field 'tvNextSentence'", TextView.class);
    viewTvNextSentence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSoundOval = Utils.findRequiredViewAsType(source, R.id.ll_sound_oval, "field 'llSoundOval'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sound_oval, "field 'ivSoundOval' and method 'onViewClicked'");
    target.ivSoundOval = Utils.castView(view, R.id.iv_sound_oval, "field 'ivSoundOval'", ImageView.class);
    viewIvSoundOval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSoundOval = Utils.findRequiredViewAsType(source, R.id.tv_sound_oval, "field 'tvSoundOval'", TextView.class);
    target.tvSoundMe = Utils.findRequiredViewAsType(source, R.id.tv_sound_me, "field 'tvSoundMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteArticleDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.tvReciteTips = null;
    target.ivRecordSound = null;
    target.ivSoundMe = null;
    target.tvNextSentence = null;
    target.llSoundOval = null;
    target.ivSoundOval = null;
    target.tvSoundOval = null;
    target.tvSoundMe = null;

    // Removing the listeners drops the anonymous objects that hold the final target from the
    // constructor, so these views no longer keep the activity reachable.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvSoundMe.setOnClickListener(null);
    viewIvSoundMe = null;
    viewTvNextSentence.setOnClickListener(null);
    viewTvNextSentence = null;
    viewIvSoundOval.setOnClickListener(null);
    viewIvSoundOval = null;
  }
}
