/*
 * Wraps the third class-choice confirm dialog layout. Its root is a LinearLayout holding btnCancle
 * and btnGo buttons, a message EditText and a close ImageView, held as typed fields. It uses the
 * same ids and field types as the second dialog's binding but inflates
 * me_class_choose_confirm_dialog3, so the two bindings are not interchangeable. inflate always
 * ends in bind. bind resolves the children in order and builds the instance only if all four
 * exist.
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

public final class MeClassChooseConfirmDialog3Binding implements ViewBinding {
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
   * Reached only from bind once every lookup has returned a view, so all four fields are non-null.
   */
  private MeClassChooseConfirmDialog3Binding(@NonNull LinearLayout rootView,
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
  public static MeClassChooseConfirmDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeClassChooseConfirmDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.me_class_choose_confirm_dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeClassChooseConfirmDialog3Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The first missing id ends the search. If btn_go is absent, btn_cancle was found, the message
    // names btn_go, and et_msg and iv_close are never checked.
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

      // This cast throws ClassCastException for any root that is not a LinearLayout.
      return new MeClassChooseConfirmDialog3Binding((LinearLayout) rootView, btnCancle, btnGo,
          etMsg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
