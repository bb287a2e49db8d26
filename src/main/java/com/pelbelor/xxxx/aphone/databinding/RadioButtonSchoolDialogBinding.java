/*
 * Holds the radio_button_school_dialog layout, whose root is a single RadioButton returned by
 * getRoot. inflate builds the view and bind only checks it and casts it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class RadioButtonSchoolDialogBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RadioButtonSchoolDialogBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonSchoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonSchoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button_school_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonSchoolDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Catches a null root explicitly, since the annotation alone does not stop one at runtime.
      throw new NullPointerException("rootView");
    }

    // A layout root of another type throws ClassCastException here.
    return new RadioButtonSchoolDialogBinding((RadioButton) rootView);
  }
}
