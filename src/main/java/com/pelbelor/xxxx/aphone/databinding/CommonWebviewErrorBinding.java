/*
 * Exposes the back and reload buttons of common_webview_error, whose root is a LinearLayout. The
 * buttons are the app's own ui.normal.Button type. bind, reached from both inflate overloads,
 * builds the object only after both buttons are found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class CommonWebviewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnReload;

  private CommonWebviewErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnReload) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReload = btnReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is detached from any parent; the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_webview_error, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebviewErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      // Typed as ui.normal.Button, so a view with btn_reload that is not that type fails the
      // implicit cast with ClassCastException.
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      return new CommonWebviewErrorBinding((LinearLayout) rootView, btnBack, btnReload);
    }
    // id still holds whichever lookup failed, btn_back or btn_reload, so the NullPointerException
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
