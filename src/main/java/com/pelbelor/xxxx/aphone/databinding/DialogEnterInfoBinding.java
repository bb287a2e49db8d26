/*
 * Binds layout dialog_enter_info, a LinearLayout root, to typed fields for a join button, a text
 * input, a close image and a title. inflate builds the tree and passes its root to bind, which
 * finds the four children in order and only then calls the private constructor. Three of the
 * fields use the app's own ui.normal Button, EditText and TextView types rather than the
 * android.widget ones, so the layout must declare those classes or subclasses at these ids.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogEnterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null, since bind only builds an instance after every
   * lookup succeeds.
   */
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final EditText etTeacher;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogEnterInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull EditText etTeacher, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.etTeacher = etTeacher;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it provide layout params while the layout root
    // itself is returned; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Order of lookups is btn_join, et_teacher, iv_close, tv_title; the first one missing ends the
    // block and no later lookup runs.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.et_teacher;
      // A view at et_teacher of another class fails the generic cast with ClassCastException
      // instead of the missing-view error.
      EditText etTeacher = ViewBindings.findChildViewById(rootView, id);
      if (etTeacher == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Holds only if the root element is a LinearLayout.
      return new DialogEnterInfoBinding((LinearLayout) rootView, btnJoin, etTeacher, ivClose,
          tvTitle);
    }
    // A missing et_teacher, for example, produces a message ending in id/et_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
