/*
 * Binds the dialog_ai_simple layout, a LinearLayout root with an ImageView, a nested LinearLayout
 * and four TextViews. The inflate overloads inflate the layout and pass the root to bind, which is
 * also callable on its own. bind resolves the six children in a fixed order and builds the binding
 * only when every one is present. Otherwise it throws with the first missing ID, and instances are
 * created nowhere else.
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

public final class DialogAiSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * A LinearLayout child distinct from the root; it is found by ll_double among the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRight;

  private DialogAiSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llDouble, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvOk, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDouble = llDouble;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvOk = tvOk;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflation never attaches by itself, and the parent only supplies
    // layout params. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Six sequential lookups; the label exit skips the rest at the first null. If tv_left and
      // tv_ok were both absent, only tv_left would be reported.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_double;
      LinearLayout llDouble = ViewBindings.findChildViewById(rootView, id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so their order against the constructor
      // parameters is the only thing keeping each field bound to the right view.
      return new DialogAiSimpleBinding((LinearLayout) rootView, ivImg, llDouble, tvContent, tvLeft,
          tvOk, tvRight);
    }
    // id holds the first of the six IDs that failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
