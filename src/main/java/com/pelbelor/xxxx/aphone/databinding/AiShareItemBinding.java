/*
 * Binds the item layout, whose root is a RelativeLayout, keeping the root and one ImageView.
 * inflate loads R.layout.ai_share_item and defers to bind, which checks that the image exists
 * before building the binding.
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

public final class AiShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAi;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind assigns the root
   * to both fields.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private AiShareItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAi,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach happens below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.ai_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      // No lookup is done because this reference is the root itself. The cast throws
      // ClassCastException if the root is any other type.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new AiShareItemBinding((RelativeLayout) rootView, ivAi, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
