/*
 * Binds the dialog_add_class_confirm layout: a LinearLayout root, one close ImageView and five
 * TextViews. bind is the single place that builds an instance, reached directly or through either
 * inflate overload. It looks up the six children in a fixed order, and the first one not found
 * ends the search with a NullPointerException carrying its resource name. Callers read the views
 * through the public final fields, each set once by the private constructor, and reach the root
 * through getRoot.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAddClassConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSummary;

  /**
   * The field and its ID, tv_target_calss, share this spelling, so code and layout must use it
   * exactly as it stands.
   */
  @NonNull
  public final TextView tvTargetCalss;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  private DialogAddClassConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvSubmit, @NonNull TextView tvSummary, @NonNull TextView tvTargetCalss,
      @NonNull TextView tvTitle, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.tvSummary = tvSummary;
    this.tvTargetCalss = tvTargetCalss;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddClassConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddClassConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, because attachToRoot is false. The
    // explicit addView below runs only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_add_class_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddClassConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for error reporting. With six lookups, if tv_summary and tv_warn are
      // both absent, the exception names tv_summary because the loop stops at the third step.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_target_calss;
      TextView tvTargetCalss = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCalss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field
      // declaration only in name, not in type. Swapping two TextView arguments would compile and
      // silently misassign views.
      return new DialogAddClassConfirmBinding((LinearLayout) rootView, ivClose, tvSubmit, tvSummary,
          tvTargetCalss, tvTitle, tvWarn);
    }
    // id holds whichever of the six IDs failed last before the break, which is the first missing
    // one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
