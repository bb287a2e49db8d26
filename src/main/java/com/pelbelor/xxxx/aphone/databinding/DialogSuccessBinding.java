/*
 * Binds the dialog_success layout, a LinearLayout root holding a RightAniView and a TextView, and
 * exposes the two children as final fields. inflate builds the view tree and passes it to bind,
 * which looks up each child by ID and throws if one is missing, so no instance is built with a
 * null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.RightAniView;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RightAniView ravSuccess;

  @NonNull
  public final TextView tvText;

  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull RightAniView ravSuccess,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ravSuccess = ravSuccess;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's own layout attributes have no container to resolve
    // against, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found, and
    // the message below reports that view.
    missingId: {
      id = R.id.rav_success;
      RightAniView ravSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ravSuccess == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogSuccessBinding((LinearLayout) rootView, ravSuccess, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
