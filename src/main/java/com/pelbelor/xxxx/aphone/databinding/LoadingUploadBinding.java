/*
 * Binds the loading_upload layout, which bind expects to hold the same two child ids as the
 * default loading layout: an ImageView and a message view typed as the app's own TextView class
 * from the ui.normal package. The two bindings differ only in the layout resource passed to the
 * inflater.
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

public final class LoadingUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sdkFrameworkLoadingAnimaId;

  @NonNull
  public final TextView sdkFrameworkLoadingMessageId;

  private LoadingUploadBinding(@NonNull LinearLayout rootView,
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
  public static LoadingUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind gets the inflated root.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.sdk_framework_loading_anima_id;
      // The lookup order decides which id the exception reports. The image id is checked first, so
      // when both views are missing the message names sdk_framework_loading_anima_id.
      ImageView sdkFrameworkLoadingAnimaId = ViewBindings.findChildViewById(rootView, id);
      if (sdkFrameworkLoadingAnimaId == null) {
        break missingId;
      }

      id = R.id.sdk_framework_loading_message_id;
      TextView sdkFrameworkLoadingMessageId = ViewBindings.findChildViewById(rootView, id);
      if (sdkFrameworkLoadingMessageId == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new LoadingUploadBinding((LinearLayout) rootView,
          sdkFrameworkLoadingAnimaId, sdkFrameworkLoadingMessageId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
