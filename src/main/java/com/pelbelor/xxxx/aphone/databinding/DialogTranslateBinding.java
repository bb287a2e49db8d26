/*
 * Binds dialog_translate, a RelativeLayout root holding a speaker ImageView and three text views
 * of the app's own TextView class, and exposes them as final fields. inflate passes the inflated
 * tree to bind. bind looks up the four IDs in field order and throws on the first one absent, so
 * callers never receive a partly filled binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * These three fields use the TextView from ui.normal, so a plain android.widget.TextView under
   * these IDs fails the type check in bind.
   */
  @NonNull
  public final TextView tvPhonogram;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslate;

  private DialogTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull TextView tvPhonogram, @NonNull TextView tvText, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.tvPhonogram = tvPhonogram;
    this.tvText = tvText;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the root is added at most once, by the addView call below.
    View root = inflater.inflate(R.layout.dialog_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_text is missing, the speaker and phonogram lookups succeed, the third breaks
    // out with id set to R.id.tv_text, tv_translate is never looked up, and the exception names
    // tv_text.
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_phonogram;
      TextView tvPhonogram = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonogram == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new DialogTranslateBinding((RelativeLayout) rootView, ivSpeaker, tvPhonogram, tvText,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
