/*
 * Binds the word_phonetic_item_layout layout, a LinearLayout root with an ImageView and a
 * TextView, so callers get both children without findViewById. bind checks iv_phonetic_play, then
 * tv_phonetic, and throws for the first one it cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordPhoneticItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoneticPlay;

  @NonNull
  public final TextView tvPhonetic;

  /**
   * Takes already-checked views; only bind calls it.
   */
  private WordPhoneticItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoneticPlay, @NonNull TextView tvPhonetic) {
    this.rootView = rootView;
    this.ivPhoneticPlay = ivPhoneticPlay;
    this.tvPhonetic = tvPhonetic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordPhoneticItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordPhoneticItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.word_phonetic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordPhoneticItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_phonetic_play;
      ImageView ivPhoneticPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneticPlay == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // Both lookups succeeded here; the LinearLayout cast throws ClassCastException for any other
      // root type.
      return new WordPhoneticItemLayoutBinding((LinearLayout) rootView, ivPhoneticPlay, tvPhonetic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_phonetic is missing, id was last set to R.id.tv_phonetic, so the message
    // ends with that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
