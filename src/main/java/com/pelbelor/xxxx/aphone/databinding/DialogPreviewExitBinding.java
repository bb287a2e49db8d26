/*
 * Exposes the RelativeLayout root of R.layout.dialog_preview_exit as final fields, together with
 * its tvBack and tvContinue buttons and its tvTitle text view. inflate builds the tree and passes
 * it to bind. bind looks up the three children in order; if all exist, it returns an instance
 * whose fields are never null, and otherwise it throws.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogPreviewExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final Button tvContinue;

  @NonNull
  public final TextView tvTitle;

  private DialogPreviewExitBinding(@NonNull RelativeLayout rootView, @NonNull Button tvBack,
      @NonNull Button tvContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; addView below attaches the view, so
    // a null parent with attachToParent=true fails there.
    View root = inflater.inflate(R.layout.dialog_preview_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewExitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view, so lookups after it are skipped; if
    // tv_Continue is missing, tv_title is never searched and the message names tv_Continue.
    missingId: {
      id = R.id.tv_back;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_Continue;
      Button tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPreviewExitBinding((RelativeLayout) rootView, tvBack, tvContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
