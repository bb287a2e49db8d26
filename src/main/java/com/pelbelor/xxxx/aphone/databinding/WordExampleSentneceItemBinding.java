/*
 * Binds the word_example_sentnece_item layout, a RelativeLayout root with a sound icon and three
 * text views. inflate creates the tree and calls bind. bind checks the four child ids in a fixed
 * order, reuses the root for the rlExampleSentence field, and throws at the first id it cannot
 * find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordExampleSentneceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSound;

  /**
   * Refers to the same view as rootView, since bind assigns it from the root by cast.
   */
  @NonNull
  public final RelativeLayout rlExampleSentence;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTip;

  private WordExampleSentneceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSound, @NonNull RelativeLayout rlExampleSentence,
      @NonNull TextView tvContent, @NonNull TextView tvExplain, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.rlExampleSentence = rlExampleSentence;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordExampleSentneceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordExampleSentneceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params because attach is forced to false. The explicit add
    // below then runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.word_example_sentnece_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordExampleSentneceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_sound is present
    // but tv_content is absent, id is left at tv_content and the later lookups never run.
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The root's id is not searched for, because findChildViewById looks below the root. The
      // root itself is cast, which throws ClassCastException if it is not a RelativeLayout.
      RelativeLayout rlExampleSentence = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, once as rootView and once as
      // rlExampleSentence.
      return new WordExampleSentneceItemBinding((RelativeLayout) rootView, ivSound,
          rlExampleSentence, tvContent, tvExplain, tvTip);
    }
    // id holds the first failing lookup, so the message names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
