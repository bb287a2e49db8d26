/*
 * Connects ReciteWordsCardActivity's view fields to its layout and routes taps on four views to
 * onViewClicked. The constructor looks up each view by id under a root view and stores it in the
 * activity's field. If a view is missing or has the wrong type, it throws an exception whose
 * message names the field. The clickable views are also kept in this object's own fields. That
 * lets unbind clear every activity field and still detach the listeners afterwards. After that
 * first unbind the binding is spent and a second call fails.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class ReciteWordsCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private ReciteWordsCardActivity target;

  /**
   * These four clickable views are kept apart from the target's fields because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewTvBack;

  private View viewTvTitle;

  private View viewAllTvAudio;

  private View viewTvUnit;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first; the
   * activity's onCreate binds only after setContentView.
   */
  @UiThread
  public ReciteWordsCardActivity_ViewBinding(ReciteWordsCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteWordsCardActivity_ViewBinding(final ReciteWordsCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView checks the found view against the imported TextView, the app's own class from
    // ui.normal, which matches the declared type of tvBack.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an earlier one, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener go through findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    viewTvUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabAll = Utils.findRequiredViewAsType(source, R.id.tab_all, "field 'tabAll'", RadioButton.class);
    target.tabSound = Utils.findRequiredViewAsType(source, R.id.tab_sound, "field 'tabSound'", RadioButton.class);
    target.tabShape = Utils.findRequiredViewAsType(source, R.id.tab_shape, "field 'tabShape'", RadioButton.class);
    target.tabChinese = Utils.findRequiredViewAsType(source, R.id.tab_chinese, "field 'tabChinese'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.wordSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.word_select_recyclerView, "field 'wordSelectRecyclerView'", RecyclerView.class);
    target.allPicture = Utils.findRequiredViewAsType(source, R.id.all_picture, "field 'allPicture'", ImageView.class);
    target.soundPicture = Utils.findRequiredViewAsType(source, R.id.sound_picture, "field 'soundPicture'", ImageView.class);
    target.shapePicture = Utils.findRequiredViewAsType(source, R.id.shape_picture, "field 'shapePicture'", ImageView.class);
    target.chinesePicture = Utils.findRequiredViewAsType(source, R.id.chinese_picture, "field 'chinesePicture'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
    target.viewSound = Utils.findRequiredViewAsType(source, R.id.view_sound, "field 'viewSound'", LinearLayout.class);
    target.viewShape = Utils.findRequiredViewAsType(source, R.id.view_shape, "field 'viewShape'", LinearLayout.class);
    target.viewChinese = Utils.findRequiredViewAsType(source, R.id.view_chinese, "field 'viewChinese'", LinearLayout.class);
    target.wordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.words_recyclerView, "field 'wordsRecyclerView'", RecyclerView.class);
    // Spelled out as android.widget.TextView because the short name TextView here refers to the
    // imported app class, while these four fields are declared as platform TextViews.
    target.allTvWord = Utils.findRequiredViewAsType(source, R.id.all_tv_word, "field 'allTvWord'", android.widget.TextView.class);
    target.allTvPhonetic = Utils.findRequiredViewAsType(source, R.id.all_tv_phonetic, "field 'allTvPhonetic'", android.widget.TextView.class);
    target.allTvTypeName = Utils.findRequiredViewAsType(source, R.id.all_tv_type_name, "field 'allTvTypeName'", android.widget.TextView.class);
    target.allTvChineseText = Utils.findRequiredViewAsType(source, R.id.all_tv_chinese_text, "field 'allTvChineseText'", android.widget.TextView.class);
    // all_tv_audio gets both a field and a listener; its taps reach onViewClicked, which replays
    // the current word.
    view = Utils.findRequiredView(source, R.id.all_tv_audio, "field 'allTvAudio' and method 'onViewClicked'");
    target.allTvAudio = Utils.castView(view, R.id.all_tv_audio, "field 'allTvAudio'", android.widget.TextView.class);
    viewAllTvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set up; subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReciteWordsCardActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated call fail here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the activity no longer refers to the bound views through them.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvUnit = null;
    target.tabAll = null;
    target.tabSound = null;
    target.tabShape = null;
    target.tabChinese = null;
    target.radioGroup = null;
    target.wordSelectRecyclerView = null;
    target.allPicture = null;
    target.soundPicture = null;
    target.shapePicture = null;
    target.chinesePicture = null;
    target.viewAll = null;
    target.viewSound = null;
    target.viewShape = null;
    target.viewChinese = null;
    target.wordsRecyclerView = null;
    target.allTvWord = null;
    target.allTvPhonetic = null;
    target.allTvTypeName = null;
    target.allTvChineseText = null;
    target.allTvAudio = null;

    // The listeners are removed through the saved view references because the matching target
    // fields are already null; each listener also holds the target, so detaching drops that
    // reference.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvUnit.setOnClickListener(null);
    viewTvUnit = null;
    viewAllTvAudio.setOnClickListener(null);
    viewAllTvAudio = null;
  }
}
