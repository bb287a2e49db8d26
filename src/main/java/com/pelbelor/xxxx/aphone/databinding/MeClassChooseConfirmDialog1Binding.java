/*
 * Wraps the first class-choice confirm dialog layout, a LinearLayout root with btnCancle and btnGo
 * buttons, a close ImageView and two tip TextViews, as typed fields. The Button and TextView types
 * come from the app's own ui.normal package, not android.widget. inflate reads the layout resource
 * and always finishes in bind. bind resolves the five children in declaration order and builds the
 * instance through the private constructor. If any child is missing, bind throws instead of
 * returning a partly filled binding.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeClassChooseConfirmDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Called only from bind after all five lookups returned views, so every public field is
   * non-null.
   */
  private MeClassChooseConfirmDialog1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnGo, @NonNull ImageView ivClose,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnGo = btnGo;
    this.ivClose = ivClose;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeClassChooseConfirmDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated here has no parent, so its XML layout_* attributes give it no LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeClassChooseConfirmDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies LayoutParams, and attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.me_class_choose_confirm_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeClassChooseConfirmDialog1Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each lookup runs only if the previous one succeeded. For example, if iv_close is missing,
    // both buttons are found, the message names iv_close, and the two tip lookups are skipped.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new MeClassChooseConfirmDialog1Binding((LinearLayout) rootView, btnCancle, btnGo,
          ivClose, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
