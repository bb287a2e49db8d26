/*
 * Binds the dialog_study_guide layout, whose root is a LinearLayout, to an ImageView and three
 * text views of the app's own TextView class. inflate creates the tree and passes its root to
 * bind. bind resolves the four ids in a fixed order and returns a holder with fields that never
 * change, or throws NullPointerException naming the first id it could not find.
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

public final class DialogStudyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * This TextView is com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView. The
   * layout must declare tv_again, tv_alert and tv_cancel with that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every instance comes from bind, after each of the four lookups has returned a
   * non-null view.
   */
  private DialogStudyGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuccess,
      @NonNull TextView tvAgain, @NonNull TextView tvAlert, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvAgain = tvAgain;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself. The parent only
    // supplies layout params. addView then attaches the root, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_study_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyGuideBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so after a break it names the first missing view.
    // Later ids are never checked.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind receives a LinearLayout.
      return new DialogStudyGuideBinding((LinearLayout) rootView, ivSuccess, tvAgain, tvAlert,
          tvCancel);
    }
    // Example: if iv_success and tv_again are found and tv_alert is absent, the message carries
    // the resource name of R.id.tv_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
