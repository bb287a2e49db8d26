/*
 * Builds the dialog layout me_class_reject_apply_dialog and binds it to typed fields. The inflate
 * overloads create the view tree and pass its root to bind. bind finds three Button views and one
 * EditText by id and stores them together with the LinearLayout root. bind can also wrap a tree
 * that was inflated elsewhere.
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
import com.pelbelor.xxxx.aphone.ui.normal.EditText;

/**
 * The constructor is private and bind throws before calling it if any lookup fails, so every field
 * of a built instance is non-null.
 */
public final class MeClassRejectApplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnReject1;

  @NonNull
  public final Button btnReject2;

  @NonNull
  public final EditText etMsg;

  private MeClassRejectApplyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull Button btnReject1, @NonNull Button btnReject2, @NonNull EditText etMsg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnReject1 = btnReject1;
    this.btnReject2 = btnReject2;
    this.etMsg = etMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeClassRejectApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeClassRejectApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent without
    // adding it to parent; any adding happens below.
    View root = inflater.inflate(R.layout.me_class_reject_apply_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeClassRejectApplyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_reject1;
      Button btnReject1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReject1 == null) {
        break missingId;
      }

      id = R.id.btn_reject2;
      Button btnReject2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReject2 == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new MeClassRejectApplyDialogBinding((LinearLayout) rootView, btnGo, btnReject1,
          btnReject2, etMsg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
