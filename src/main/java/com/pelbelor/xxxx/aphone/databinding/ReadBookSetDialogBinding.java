/*
 * Binds the read_book_set_dialog layout: a FrameLayout root holding a SeekBar, a RadioGroup with
 * two RadioButtons, and a TextView, each exposed as a final field. inflate builds the view tree
 * and hands it to bind. bind looks up the five children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id that was not found. The constructor
 * is private, so a binding can only be obtained through bind, and its fields never change after
 * that.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ReadBookSetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RadioButton switchClose;

  @NonNull
  public final RadioGroup switchGroup;

  @NonNull
  public final RadioButton switchOpen;

  @NonNull
  public final TextView wordText;

  private ReadBookSetDialogBinding(@NonNull FrameLayout rootView, @NonNull SeekBar seekBar,
      @NonNull RadioButton switchClose, @NonNull RadioGroup switchGroup,
      @NonNull RadioButton switchOpen, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.switchClose = switchClose;
    this.switchGroup = switchGroup;
    this.switchOpen = switchOpen;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolving against parent without attaching it keeps the layout params; the manual addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.read_book_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookSetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error below, while id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switch_close;
      RadioButton switchClose = ViewBindings.findChildViewById(rootView, id);
      if (switchClose == null) {
        break missingId;
      }

      id = R.id.switch_group;
      RadioGroup switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switch_open;
      RadioButton switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ReadBookSetDialogBinding((FrameLayout) rootView, seekBar, switchClose,
          switchGroup, switchOpen, wordText);
    }
    // getResourceName returns the full package:type/entry form, so a missing word_text would be
    // reported as com.pelbelor.xxxx.aphone:id/word_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
