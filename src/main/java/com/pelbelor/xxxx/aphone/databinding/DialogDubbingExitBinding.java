/*
 * Binds layout dialog_dubbing_exit, a RelativeLayout root holding two buttons, to typed fields.
 * inflate builds the tree and hands its root to bind, which looks up tv_back and then tv_Continue
 * and only then calls the private constructor.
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

public final class DialogDubbingExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons use the app's own ui.normal.Button type, so the views at these ids must be that
   * class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final Button tvBack;

  @NonNull
  public final Button tvContinue;

  private DialogDubbingExitBinding(@NonNull RelativeLayout rootView, @NonNull Button tvBack,
      @NonNull Button tvContinue) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubbingExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubbingExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, non-null
    // when attachToParent is true, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_dubbing_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubbingExitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups stop at the first missing id; id names are case-sensitive, so tv_Continue must match
    // the layout exactly.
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

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogDubbingExitBinding((RelativeLayout) rootView, tvBack, tvContinue);
    }
    // Reached only on a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
