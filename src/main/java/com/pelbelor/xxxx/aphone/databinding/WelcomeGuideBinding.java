/*
 * Gives typed access to the eight views of the welcome_guide layout, whose root is a FrameLayout.
 * The views fall into four llTop views and four rlWelcome RelativeLayouts. The inflate overloads
 * create the layout and pass its root to bind, which looks up each view in order and creates the
 * instance only when all eight are found. llTop1 and llTop4 are ImageViews, and llTop2 and llTop3
 * are LinearLayouts. Any change in the layout must keep these view types, or the typed lookup in
 * bind fails with a ClassCastException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WelcomeGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final ImageView llTop4;

  @NonNull
  public final RelativeLayout rlWelcome1;

  @NonNull
  public final RelativeLayout rlWelcome2;

  @NonNull
  public final RelativeLayout rlWelcome3;

  @NonNull
  public final RelativeLayout rlWelcome4;

  private WelcomeGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView llTop1,
      @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3, @NonNull ImageView llTop4,
      @NonNull RelativeLayout rlWelcome1, @NonNull RelativeLayout rlWelcome2,
      @NonNull RelativeLayout rlWelcome3, @NonNull RelativeLayout rlWelcome4) {
    this.rootView = rootView;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.llTop4 = llTop4;
    this.rlWelcome1 = rlWelcome1;
    this.rlWelcome2 = rlWelcome2;
    this.rlWelcome3 = rlWelcome3;
    this.rlWelcome4 = rlWelcome4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root without a parent or parent layout params; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; addView below does it only when asked.
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.welcome_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first one that returns null breaks out, leaving id set to
    // that view's id for the error below.
    missingId: {
      id = R.id.ll_top1;
      // findChildViewById is generic, so the assignment checks the found view's type: an ImageView
      // is required for ll_top1 even though ll_top2 and ll_top3 must be LinearLayouts.
      ImageView llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.ll_top4;
      ImageView llTop4 = ViewBindings.findChildViewById(rootView, id);
      if (llTop4 == null) {
        break missingId;
      }

      // The four rl_welcome views are resolved after the llTop views, so a layout missing both
      // kinds reports an llTop id first.
      id = R.id.rl_welcome1;
      RelativeLayout rlWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcome1 == null) {
        break missingId;
      }

      id = R.id.rl_welcome2;
      RelativeLayout rlWelcome2 = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcome2 == null) {
        break missingId;
      }

      id = R.id.rl_welcome3;
      RelativeLayout rlWelcome3 = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcome3 == null) {
        break missingId;
      }

      id = R.id.rl_welcome4;
      RelativeLayout rlWelcome4 = ViewBindings.findChildViewById(rootView, id);
      if (rlWelcome4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a FrameLayout.
      return new WelcomeGuideBinding((FrameLayout) rootView, llTop1, llTop2, llTop3, llTop4,
          rlWelcome1, rlWelcome2, rlWelcome3, rlWelcome4);
    }
    // Converts the id to its resource name, so the exception names the missing view, for example
    // one ending in id/rl_welcome3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
