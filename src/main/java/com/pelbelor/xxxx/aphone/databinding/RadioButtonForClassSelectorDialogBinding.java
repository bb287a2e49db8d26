/*
 * Holds the radio_button_for_class_selector_dialog layout, whose root view is a RadioButton with
 * no bound children, so getRoot is the only access. Both inflate overloads end in bind.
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

public final class RadioButtonForClassSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Reached only from bind, after its null check and cast.
   */
  private RadioButtonForClassSelectorDialogBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonForClassSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonForClassSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.radio_button_for_class_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonForClassSelectorDialogBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at runtime, so this check fails fast with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioButtonForClassSelectorDialogBinding((RadioButton) rootView);
  }
}
