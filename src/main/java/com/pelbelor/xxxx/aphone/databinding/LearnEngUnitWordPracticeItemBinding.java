/*
 * Wraps one word-practice list row, whose LinearLayout root holds a checkbox, a voice image and
 * two text views. Callers either inflate the row layout, which then hands the new view to bind, or
 * pass an already inflated view straight to bind. Either way, they get back one object whose
 * public fields point at the found views. bind looks the views up in a fixed order and throws on
 * the first one that is absent, so a binding that is returned never holds a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class LearnEngUnitWordPracticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLearnWord;

  @NonNull
  public final ImageView imgLearnEngUnitVoice;

  @NonNull
  public final TextView tvLearnEngUnitWord;

  @NonNull
  public final TextView tvLearnEngUnitWordExplanation;

  private LearnEngUnitWordPracticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLearnWord, @NonNull ImageView imgLearnEngUnitVoice,
      @NonNull TextView tvLearnEngUnitWord, @NonNull TextView tvLearnEngUnitWordExplanation) {
    this.rootView = rootView;
    this.cbLearnWord = cbLearnWord;
    this.imgLearnEngUnitVoice = imgLearnEngUnitVoice;
    this.tvLearnEngUnitWord = tvLearnEngUnitWord;
    this.tvLearnEngUnitWordExplanation = tvLearnEngUnitWordExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngUnitWordPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngUnitWordPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the root still takes layout params from
    // parent, while attaching stays under the control of attachToParent. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.learn_eng_unit_word_practice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngUnitWordPracticeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_learn_word;
      CheckBox cbLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (cbLearnWord == null) {
        break missingId;
      }

      id = R.id.img_learn_eng_unit_voice;
      ImageView imgLearnEngUnitVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnEngUnitVoice == null) {
        break missingId;
      }

      id = R.id.tv_learn_eng_unit_word;
      TextView tvLearnEngUnitWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnEngUnitWord == null) {
        break missingId;
      }

      id = R.id.tv_learn_eng_unit_word_explanation;
      TextView tvLearnEngUnitWordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnEngUnitWordExplanation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new LearnEngUnitWordPracticeItemBinding((LinearLayout) rootView, cbLearnWord,
          imgLearnEngUnitVoice, tvLearnEngUnitWord, tvLearnEngUnitWordExplanation);
    }
    // This is reached only through a break, so id is the first view that was not found. For
    // example, if the checkbox is found but img_learn_eng_unit_voice is not, the message names
    // that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
