/*
 * Binds the dialog_score_view layout, a FrameLayout root holding a Lottie animation view. inflate
 * builds the tree and hands its root to bind. bind takes clBg straight from the root and searches
 * only for lottie_score98 among its children, throwing if it is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class DialogScoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout clBg;

  @NonNull
  public final LottieAnimationView lottieScore98;

  private DialogScoreViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clBg,
      @NonNull LottieAnimationView lottieScore98) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.lottieScore98 = lottieScore98;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout clBg = (FrameLayout) rootView;

    // clBg is taken from the root above because findChildViewById only searches beneath the root
    // and would not return the root itself. Only lottie_score98 is searched for, and if it is
    // missing the exception names it.
    int id;
    missingId: {
      id = R.id.lottie_score98;
      LottieAnimationView lottieScore98 = ViewBindings.findChildViewById(rootView, id);
      if (lottieScore98 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clBg, so both fields refer to the same
      // FrameLayout.
      return new DialogScoreViewBinding((FrameLayout) rootView, clBg, lottieScore98);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
