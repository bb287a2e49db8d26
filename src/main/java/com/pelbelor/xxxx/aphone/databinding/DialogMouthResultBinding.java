/*
 * Gives typed access to the dialog_mouth_result layout: an ImageView, a RelativeLayout and a
 * TextView under a FrameLayout root. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up every child by id before calling the private constructor, so a returned
 * instance always holds all three views. Code that already has the inflated tree can call bind
 * directly.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogMouthResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final TextView tvGold;

  private DialogMouthResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGold,
      @NonNull RelativeLayout rlGold, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.rlGold = rlGold;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMouthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMouthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent only supplies layout parameters
    // for the root and the attach is done by hand below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mouth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMouthResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_gold, rl_gold, tv_gold; if rl_gold and tv_gold are both absent, id still
    // holds R.id.rl_gold at the break and only that one is named.
    missingId: {
      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new DialogMouthResultBinding((FrameLayout) rootView, ivGold, rlGold, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
