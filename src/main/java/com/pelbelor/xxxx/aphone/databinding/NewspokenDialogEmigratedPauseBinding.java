/*
 * Binds the newspoken_dialog_emigrated_pause layout. inflate builds the tree, and bind resolves
 * its two text children, returning a holder whose getRoot is the LinearLayout root; a missing
 * child causes a NullPointerException that names its id.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class NewspokenDialogEmigratedPauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView here is the app's ui.normal.TextView, not the platform class. The layout must use
   * that class at both ids, or bind throws a ClassCastException.
   */
  @NonNull
  public final TextView tvDialogContinue;

  @NonNull
  public final TextView tvDialogRestart;

  private NewspokenDialogEmigratedPauseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogContinue, @NonNull TextView tvDialogRestart) {
    this.rootView = rootView;
    this.tvDialogContinue = tvDialogContinue;
    this.tvDialogRestart = tvDialogRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspokenDialogEmigratedPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually. parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static NewspokenDialogEmigratedPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspoken_dialog_emigrated_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspokenDialogEmigratedPauseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out with id set to that view's id. tv_dialog_restart is checked only
    // after tv_dialog_continue was found.
    missingId: {
      id = R.id.tv_dialog_continue;
      TextView tvDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContinue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_restart;
      TextView tvDialogRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRestart == null) {
        break missingId;
      }

      return new NewspokenDialogEmigratedPauseBinding((LinearLayout) rootView, tvDialogContinue,
          tvDialogRestart);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
