/*
 * Binds the word_handwriting_result_lv_item layout, a LinearLayout root holding a mark image and
 * two of the app's TextView views for a word and an answer. inflate builds and optionally attaches
 * the tree, then delegates to bind. bind resolves the three children in order and throws on the
 * first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class WordHandwritingResultLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  /**
   * Declared with the app's ui.normal TextView. The layout must use that class for this id, or the
   * lookup's cast fails.
   */
  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvWord;

  private WordHandwritingResultLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMark, @NonNull TextView tvAnswer, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvAnswer = tvAnswer;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordHandwritingResultLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordHandwritingResultLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets the parent provide layout params without adding the view. The
    // add below runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.word_handwriting_result_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordHandwritingResultLvItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_mark;
      // Order matters only for error reporting. With iv_mark and tv_word both missing, the
      // exception names iv_mark because it is checked first.
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // All three children were found. The root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new WordHandwritingResultLvItemBinding((LinearLayout) rootView, ivMark, tvAnswer,
          tvWord);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:id/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
