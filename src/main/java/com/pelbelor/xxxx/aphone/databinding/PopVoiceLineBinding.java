/*
 * Wraps a small popup layout: a FrameLayout root holding a clickable LinearLayout and a
 * VoiceLineView. inflate builds the layout and passes its root to bind. bind finds both children
 * by id and throws, naming the first one missing, instead of returning a partial binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.VoiceLineView;

public final class PopVoiceLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llClickable;

  @NonNull
  public final VoiceLineView voicLine;

  private PopVoiceLineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llClickable,
      @NonNull VoiceLineView voicLine) {
    this.rootView = rootView;
    this.llClickable = llClickable;
    this.voicLine = voicLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoiceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoiceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params, and the addView below does
    // the attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_voice_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoiceLineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so on a break it names the missing view. For example, if
    // ll_clickable is found but voicLine is not, the thrown message carries the voicLine resource
    // name.
    missingId: {
      id = R.id.ll_clickable;
      LinearLayout llClickable = ViewBindings.findChildViewById(rootView, id);
      if (llClickable == null) {
        break missingId;
      }

      id = R.id.voicLine;
      VoiceLineView voicLine = ViewBindings.findChildViewById(rootView, id);
      if (voicLine == null) {
        break missingId;
      }

      return new PopVoiceLineBinding((FrameLayout) rootView, llClickable, voicLine);
    }
    // Turns the id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
