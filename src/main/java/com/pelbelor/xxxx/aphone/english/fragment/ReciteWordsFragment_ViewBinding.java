/*
 * Binds ReciteWordsFragment's view fields to views inside the given root, and sends clicks on the
 * word and audio views to the fragment's onViewClicked. The constructor looks up each id and fails
 * at once if a view is missing or has the wrong type. unbind clears the fields and listeners. Each
 * instance can be unbound only once, and a second call throws.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ReciteWordsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which lets a repeated unbind detect that it already ran.
   */
  private ReciteWordsFragment target;

  /**
   * The clickable views are kept so unbind can remove the listeners attached here.
   */
  private View clickWordView;

  private View clickAudioView;

  @UiThread
  public ReciteWordsFragment_ViewBinding(final ReciteWordsFragment target, View source) {
    this.target = target;

    // The quoted description appears in the exception thrown when the id is absent or the view is
    // not an ImageView.
    target.allPicture = Utils.findRequiredViewAsType(source, R.id.all_picture, "field 'allPicture'", ImageView.class);
    View view;
    // For clickable views the lookup and the cast are separate steps, so the plain View can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.all_tv_word, "field 'allTvWord' and method 'onViewClicked'");
    target.allTvWord = Utils.castView(view, R.id.all_tv_word, "field 'allTvWord'", TextView.class);
    clickWordView = view;
    // DebouncingOnClickListener drops taps that follow each other too closely; both views share
    // onViewClicked, which tells them apart by id.
    clickWordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allTvPhonetic = Utils.findRequiredViewAsType(source, R.id.all_tv_phonetic, "field 'allTvPhonetic'", TextView.class);
    target.allTvTypeName = Utils.findRequiredViewAsType(source, R.id.all_tv_type_name, "field 'allTvTypeName'", TextView.class);
    target.allTvChineseText = Utils.findRequiredViewAsType(source, R.id.all_tv_chinese_text, "field 'allTvChineseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_tv_audio, "field 'allTvAudio' and method 'onViewClicked'");
    target.allTvAudio = Utils.castView(view, R.id.all_tv_audio, "field 'allTvAudio'", TextView.class);
    clickAudioView = view;
    clickAudioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local first, so the rest of the method can still reach it after
    // the field is cleared.
    ReciteWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allPicture = null;
    target.allTvWord = null;
    target.allTvPhonetic = null;
    target.allTvTypeName = null;
    target.allTvChineseText = null;
    target.allTvAudio = null;
    target.viewAll = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer reach the fragment.
    clickWordView.setOnClickListener(null);
    clickWordView = null;
    clickAudioView.setOnClickListener(null);
    clickAudioView = null;
  }
}
