/*
 * Wraps the select_agreement_layout layout as a bare LinearLayout root with no bound children;
 * callers reach it only through getRoot.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class SelectAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SelectAgreementLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so bind gets the layout root
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAgreementLayoutBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming rootView; a root that is not a LinearLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectAgreementLayoutBinding((LinearLayout) rootView);
  }
}
