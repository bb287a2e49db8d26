/*
 * Binds empty_classhot_dub_no_data, rooted in a RelativeLayout, to a holder exposing one ImageView
 * and three of the app's TextViews. The inflate overloads produce the root and delegate to bind.
 * bind looks up each child in a fixed order and builds the holder only when all four are present;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class EmptyClasshotDubNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvInviteClassMate;

  @NonNull
  public final TextView tvInviteClassMateDub;

  @NonNull
  public final TextView tvMsg;

  private EmptyClasshotDubNoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvInviteClassMate, @NonNull TextView tvInviteClassMateDub,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvInviteClassMate = tvInviteClassMate;
    this.tvInviteClassMateDub = tvInviteClassMateDub;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClasshotDubNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so this path never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClasshotDubNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root even when a parent is given. The parent
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.empty_classhot_dub_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClasshotDubNoDataBinding bind(@NonNull View rootView) {
    // The checks run in the order iv, tv_invite_class_mate, tv_invite_class_mate_dub, tv_msg. If
    // both iv and tv_msg were absent, the break at the iv check leaves id at R.id.iv, and the
    // later views are never searched.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_invite_class_mate;
      TextView tvInviteClassMate = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteClassMate == null) {
        break missingId;
      }

      id = R.id.tv_invite_class_mate_dub;
      TextView tvInviteClassMateDub = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteClassMateDub == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new EmptyClasshotDubNoDataBinding((RelativeLayout) rootView, iv, tvInviteClassMate,
          tvInviteClassMateDub, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
