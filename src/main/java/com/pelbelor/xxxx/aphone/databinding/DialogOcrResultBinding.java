/*
 * Gives typed access to the dialog_ocr_result layout, four TextViews under a LinearLayout root.
 * Callers inflate it through either inflate overload or bind an existing tree. bind checks all
 * four ids in turn and builds the instance only when each is present; otherwise it throws, naming
 * the first gap.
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

public final class DialogOcrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public, final and checked non-null in bind, so callers can use the four TextView fields
   * without null checks once they hold an instance.
   */
  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardSecret;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReTake;

  private DialogOcrResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardSecret, @NonNull TextView tvConfirm, @NonNull TextView tvReTake) {
    this.rootView = rootView;
    this.tvCardNo = tvCardNo;
    this.tvCardSecret = tvCardSecret;
    this.tvConfirm = tvConfirm;
    this.tvReTake = tvReTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcrResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_card_no and tv_card_secret found but tv_confirm missing, the third lookup breaks out
    // with id set to R.id.tv_confirm, and tv_re_take is never searched.
    missingId: {
      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_card_secret;
      TextView tvCardSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSecret == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_re_take;
      TextView tvReTake = ViewBindings.findChildViewById(rootView, id);
      if (tvReTake == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; all four are TextView, so swapping
      // two still compiles but binds the wrong fields.
      return new DialogOcrResultBinding((LinearLayout) rootView, tvCardNo, tvCardSecret, tvConfirm,
          tvReTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
