/*
 * Binds the activity_account_close layout to typed final fields: a title RelativeLayout, four
 * TextViews and a ProgressWebView. Either inflate method builds the tree from that layout and
 * passes its root to bind. bind looks up the six children by id and constructs the object only
 * when all are present; the first missing one causes a NullPointerException naming it. getRoot
 * returns the LinearLayout root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApplyClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvThinkAgain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressWebView webviewProgress;

  /**
   * Private; only bind creates instances, passing views it has already found.
   */
  private ActivityAccountCloseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvApplyClose, @NonNull TextView tvBack,
      @NonNull TextView tvThinkAgain, @NonNull TextView tvTitle,
      @NonNull ProgressWebView webviewProgress) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvApplyClose = tvApplyClose;
    this.tvBack = tvBack;
    this.tvThinkAgain = tvThinkAgain;
    this.tvTitle = tvTitle;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent.
    // Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after an early break, it still names the view that
      // was not found.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_close;
      TextView tvApplyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyClose == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_think_again;
      TextView tvThinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressWebView webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityAccountCloseBinding((LinearLayout) rootView, rlTitle, tvApplyClose, tvBack,
          tvThinkAgain, tvTitle, webviewProgress);
    }
    // Reached only after a break. The numeric id becomes its package:id/entry resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
