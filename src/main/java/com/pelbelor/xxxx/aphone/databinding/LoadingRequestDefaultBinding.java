/*
 * Binds the loading_request_default layout, a LinearLayout root with an ImageView and a message
 * view that bind must find before it builds the binding. inflate turns the layout into views and
 * passes the root to bind. bind looks up the image first and the message second, and throws
 * NullPointerException naming the first id it could not find.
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

public final class LoadingRequestDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sdkFrameworkLoadingAnimaId;

  @NonNull
  public final TextView sdkFrameworkLoadingMessageId;

  private LoadingRequestDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sdkFrameworkLoadingAnimaId,
      @NonNull TextView sdkFrameworkLoadingMessageId) {
    this.rootView = rootView;
    this.sdkFrameworkLoadingAnimaId = sdkFrameworkLoadingAnimaId;
    this.sdkFrameworkLoadingMessageId = sdkFrameworkLoadingMessageId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRequestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRequestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the layout's own root rather than
    // the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.loading_request_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRequestDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.sdk_framework_loading_anima_id;
      // If this view is missing, the message view is never looked up and the error names
      // sdk_framework_loading_anima_id.
      ImageView sdkFrameworkLoadingAnimaId = ViewBindings.findChildViewById(rootView, id);
      if (sdkFrameworkLoadingAnimaId == null) {
        break missingId;
      }

      // This is the TextView from com.pelbelor.xxxx.aphone.ui.normal, not android.widget.TextView. A
      // view of another class under this id fails with ClassCastException at this assignment.
      id = R.id.sdk_framework_loading_message_id;
      TextView sdkFrameworkLoadingMessageId = ViewBindings.findChildViewById(rootView, id);
      if (sdkFrameworkLoadingMessageId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoadingRequestDefaultBinding((LinearLayout) rootView,
          sdkFrameworkLoadingAnimaId, sdkFrameworkLoadingMessageId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
