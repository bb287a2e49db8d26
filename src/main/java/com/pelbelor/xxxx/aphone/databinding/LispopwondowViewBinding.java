/*
 * Binds the lispopwondow_view layout to typed fields. inflate builds the view tree from the
 * resource and hands its root to bind. bind looks up one speaker ImageView and five app TextViews
 * by id and keeps them, with the LinearLayout root, in a holder whose fields are all final. Every
 * listed view must exist, or bind throws before any binding object is built.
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

public final class LispopwondowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView tvLisPopwindow;

  @NonNull
  public final TextView tvPhonogram;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToallresult;

  @NonNull
  public final TextView tvTranslate;

  private LispopwondowViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpeaker,
      @NonNull TextView tvLisPopwindow, @NonNull TextView tvPhonogram, @NonNull TextView tvText,
      @NonNull TextView tvToallresult, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.ivSpeaker = ivSpeaker;
    this.tvLisPopwindow = tvLisPopwindow;
    this.tvPhonogram = tvPhonogram;
    this.tvText = tvText;
    this.tvToallresult = tvToallresult;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LispopwondowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LispopwondowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params from it, but attachToParent is not
    // forwarded. Attaching is done only by the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lispopwondow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LispopwondowViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skips the constructor and
    // lands on the throw below. The lookup order decides which id is named when several are
    // missing: if tv_phonogram and tv_text are both absent, only tv_phonogram is reported.
    missingId: {
      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_lisPopwindow;
      TextView tvLisPopwindow = ViewBindings.findChildViewById(rootView, id);
      if (tvLisPopwindow == null) {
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

      id = R.id.tv_toallresult;
      TextView tvToallresult = ViewBindings.findChildViewById(rootView, id);
      if (tvToallresult == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new LispopwondowViewBinding((LinearLayout) rootView, ivSpeaker, tvLisPopwindow,
          tvPhonogram, tvText, tvToallresult, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
