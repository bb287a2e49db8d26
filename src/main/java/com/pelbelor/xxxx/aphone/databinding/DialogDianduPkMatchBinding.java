/*
 * Binds the dialog_diandu_pk_match layout. inflate builds the view tree, and bind looks up a
 * Lottie animation view, two circular avatars and two name labels, which the private constructor
 * stores with the FrameLayout root. bind returns only when all five views are found; otherwise it
 * throws with the resource name of the first id that is missing.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDianduPkMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CircleImageView ivAvatarRival;

  @NonNull
  public final CircleImageView ivAvatarSelf;

  @NonNull
  public final TextView tvNameRival;

  @NonNull
  public final TextView tvNameSelf;

  private DialogDianduPkMatchBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CircleImageView ivAvatarRival,
      @NonNull CircleImageView ivAvatarSelf, @NonNull TextView tvNameRival,
      @NonNull TextView tvNameSelf) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivAvatarRival = ivAvatarRival;
    this.ivAvatarSelf = ivAvatarSelf;
    this.tvNameRival = tvNameRival;
    this.tvNameSelf = tvNameSelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianduPkMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianduPkMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when asked. parent only supplies layout parameters,
    // and the root is added by hand so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_diandu_pk_match, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianduPkMatchBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name a missing one.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If animation_view and iv_avatar_rival are found
      // but iv_avatar_self is not, the block breaks with id equal to R.id.iv_avatar_self, and the
      // last two ids are never checked.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_avatar_rival;
      CircleImageView ivAvatarRival = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRival == null) {
        break missingId;
      }

      id = R.id.iv_avatar_self;
      CircleImageView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      id = R.id.tv_name_rival;
      TextView tvNameRival = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRival == null) {
        break missingId;
      }

      id = R.id.tv_name_self;
      TextView tvNameSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSelf == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogDianduPkMatchBinding((FrameLayout) rootView, animationView, ivAvatarRival,
          ivAvatarSelf, tvNameRival, tvNameSelf);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
