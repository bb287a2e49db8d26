/*
 * Wraps the second class-choice confirm dialog layout, a LinearLayout root with btnCancle and
 * btnGo buttons, an EditText for a message and a close ImageView, as typed fields. The Button and
 * EditText types come from the app's ui.normal package. inflate reads
 * me_class_choose_confirm_dialog2 and passes the root to bind. bind finds the four children in
 * order and builds the instance only if all exist.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;

public final class MeClassChooseConfirmDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only bind calls this, after all four lookups succeed, so none of the fields is null.
   */
  private MeClassChooseConfirmDialog2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnGo, @NonNull EditText etMsg,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnGo = btnGo;
    this.etMsg = etMsg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeClassChooseConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeClassChooseConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.me_class_choose_confirm_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeClassChooseConfirmDialog2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first miss. If both et_msg and iv_close are absent, only et_msg is
    // reported.
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MeClassChooseConfirmDialog2Binding((LinearLayout) rootView, btnCancle, btnGo,
          etMsg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
