/*
 * Gives typed access to the views of the homework_recite_words_item1 layout: a sentences
 * container, a word image and three text views. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in turn and either returns the finished binding or throws
 * naming the first id it could not find. The imported TextView is the app's own class, so
 * tvWordInfo spells out android.widget.TextView.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class HomeworkReciteWordsItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSentences;

  @NonNull
  public final SimpleDraweeView sdvWordImage;

  @NonNull
  public final TextView tvWordCh;

  @NonNull
  public final TextView tvWordEng;

  /**
   * Fully qualified because the simple name TextView here refers to the app's ui.normal class used
   * by tvWordCh and tvWordEng.
   */
  @NonNull
  public final android.widget.TextView tvWordInfo;

  private HomeworkReciteWordsItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSentences, @NonNull SimpleDraweeView sdvWordImage,
      @NonNull TextView tvWordCh, @NonNull TextView tvWordEng,
      @NonNull android.widget.TextView tvWordInfo) {
    this.rootView = rootView;
    this.llSentences = llSentences;
    this.sdvWordImage = sdvWordImage;
    this.tvWordCh = tvWordCh;
    this.tvWordEng = tvWordEng;
    this.tvWordInfo = tvWordInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkReciteWordsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkReciteWordsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it; inflating
    // without attaching and adding afterwards keeps the root that bind receives the same in both
    // cases.
    View root = inflater.inflate(R.layout.homework_recite_words_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkReciteWordsItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id on the failed one: with
      // ll_sentences found and sdv_word_image missing, the error names sdv_word_image and no later
      // lookups run.
      id = R.id.ll_sentences;
      LinearLayout llSentences = ViewBindings.findChildViewById(rootView, id);
      if (llSentences == null) {
        break missingId;
      }

      id = R.id.sdv_word_image;
      // The lookup returns whatever view type the assignment asks for, so a view with this id that
      // is not a SimpleDraweeView throws ClassCastException before reaching the null check.
      SimpleDraweeView sdvWordImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvWordImage == null) {
        break missingId;
      }

      id = R.id.tv_word_ch;
      TextView tvWordCh = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCh == null) {
        break missingId;
      }

      id = R.id.tv_word_eng;
      TextView tvWordEng = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEng == null) {
        break missingId;
      }

      id = R.id.tv_word_info;
      android.widget.TextView tvWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeworkReciteWordsItem1Binding((LinearLayout) rootView, llSentences, sdvWordImage,
          tvWordCh, tvWordEng, tvWordInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
