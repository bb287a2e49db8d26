/*
 * Binds the word_fragment layout, a RelativeLayout root with a frame, a background image, a
 * ScratchImageView and three text views. inflate creates the tree and passes it to bind. bind
 * resolves six children in order and builds the binding only when all six are present. It mixes
 * the app's own TextView class with the platform one, so each field's type must match the view
 * class declared in the layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScratchImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class WordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivWordBg;

  @NonNull
  public final ScratchImageView sdvWordImage;

  /**
   * Typed as the app's TextView from the ui.normal package, not android.widget.TextView.
   */
  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvWord;

  /**
   * Fully qualified because the imported TextView name already refers to the app's class. This
   * field is the platform TextView.
   */
  @NonNull
  public final android.widget.TextView tvWordInfo;

  private WordFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImg,
      @NonNull ImageView ivWordBg, @NonNull ScratchImageView sdvWordImage,
      @NonNull TextView tvSentence, @NonNull TextView tvWord,
      @NonNull android.widget.TextView tvWordInfo) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivWordBg = ivWordBg;
    this.sdvWordImage = sdvWordImage;
    this.tvSentence = tvSentence;
    this.tvWord = tvWord;
    this.tvWordInfo = tvWordInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only contributes layout params. The add
    // below happens only when requested, and a null parent with the flag set throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.word_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_img;
      // findChildViewById is generic, and its result is cast to the local's declared type. A view
      // with the right id but an incompatible class throws ClassCastException here instead of
      // taking the missing-id path.
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_word_bg;
      ImageView ivWordBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWordBg == null) {
        break missingId;
      }

      id = R.id.sdv_word_image;
      ScratchImageView sdvWordImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvWordImage == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      // Like tv_word, this expects the app's TextView. A plain platform TextView under this id
      // would fail the cast.
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_info;
      // This lookup expects any android.widget.TextView, so the app subclass also fits here.
      android.widget.TextView tvWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInfo == null) {
        break missingId;
      }

      // Reaching this point means all six ids resolved. The root must be a RelativeLayout for the
      // cast to succeed.
      return new WordFragmentBinding((RelativeLayout) rootView, flImg, ivWordBg, sdvWordImage,
          tvSentence, tvWord, tvWordInfo);
    }
    // If, say, fl_img through sdv_word_image resolve but tv_sentence is missing, id is tv_sentence
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
