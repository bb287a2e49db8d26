/*
 * Binds the dialog_add_dub_review layout, a LinearLayout root holding a TagFlowLayout and a close
 * ImageView. A caller inflates through either overload or binds an existing view, and both routes
 * end in bind. bind finds fl_suggest first, then iv_close, and constructs the binding only if both
 * exist; the first one absent is reported by name in a NullPointerException.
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
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;

public final class DialogAddDubReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagFlowLayout, so the view at fl_suggest must be that class or a subclass.
   */
  @NonNull
  public final TagFlowLayout flSuggest;

  @NonNull
  public final ImageView ivClose;

  private DialogAddDubReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSuggest, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flSuggest = flSuggest;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDubReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDubReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching, while the parent still shapes the
    // root's layout params. Attaching happens below only if requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_add_dub_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDubReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_suggest;
      TagFlowLayout flSuggest = ViewBindings.findChildViewById(rootView, id);
      if (flSuggest == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both children were found. The root must also be a LinearLayout for this cast to succeed.
      return new DialogAddDubReviewBinding((LinearLayout) rootView, flSuggest, ivClose);
    }
    // For example, if fl_suggest is missing, iv_close is never looked up and the message names
    // fl_suggest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
