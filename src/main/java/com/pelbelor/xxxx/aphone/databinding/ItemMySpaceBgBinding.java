/*
 * Inflates item_my_space_bg and binds its ImageView ivBg and TextView tvUseing into a view binding
 * rooted at a ConstraintLayout. Both inflate overloads funnel into bind, which looks the two IDs
 * up in order and throws a NullPointerException naming the first one that is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemMySpaceBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvUseing;

  private ItemMySpaceBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvUseing) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvUseing = tvUseing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySpaceBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySpaceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the view unattached while still using parent for layout params. attachToParent
    // is applied afterward by addView, and true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_my_space_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySpaceBgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // If iv_bg is found but tv_useing is not, the break leaves id at R.id.tv_useing and the
    // exception names that resource.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_useing;
      TextView tvUseing = ViewBindings.findChildViewById(rootView, id);
      if (tvUseing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when both children were found.
      return new ItemMySpaceBgBinding((ConstraintLayout) rootView, ivBg, tvUseing);
    }
    // The name is resolved only on failure, so a successful bind does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
