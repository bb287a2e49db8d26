/*
 * Binds the ai_share_activity layout, a LinearLayout root with four ImageViews, two
 * RelativeLayouts, an inner LinearLayout, two text views of different TextView types and a
 * ViewPager. inflate inflates without attaching and defers to bind. bind checks the ten children
 * in order and either builds the binding with all references or throws for the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * AI 分享
 */
public final class AiShareActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four share ImageViews are looked up in alphabetical id order (more, one, three, two), not
   * in numeric order, and that order decides which one is reported when several are absent.
   */
  @NonNull
  public final ImageView ivShareMore;

  @NonNull
  public final ImageView ivShareOne;

  @NonNull
  public final ImageView ivShareThree;

  @NonNull
  public final ImageView ivShareTwo;

  /**
   * llBottomImg is a RelativeLayout even though its name starts with ll; llBottomShare is the
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout llBottomImg;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBack;

  /**
   * This is fully qualified because TextView in this file means the imported
   * com.pelbelor.xxxx.aphone.ui.normal.TextView. tvShareWx is the platform widget, while tvBack is the
   * custom one.
   */
  @NonNull
  public final android.widget.TextView tvShareWx;

  @NonNull
  public final ViewPager vpPager;

  private AiShareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareMore, @NonNull ImageView ivShareOne,
      @NonNull ImageView ivShareThree, @NonNull ImageView ivShareTwo,
      @NonNull RelativeLayout llBottomImg, @NonNull LinearLayout llBottomShare,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBack,
      @NonNull android.widget.TextView tvShareWx, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ivShareMore = ivShareMore;
    this.ivShareOne = ivShareOne;
    this.ivShareThree = ivShareThree;
    this.ivShareTwo = ivShareTwo;
    this.llBottomImg = llBottomImg;
    this.llBottomShare = llBottomShare;
    this.rlHead = rlHead;
    this.tvBack = tvBack;
    this.tvShareWx = tvShareWx;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself comes back for bind to cast;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ai_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiShareActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_share_more;
      ImageView ivShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = R.id.iv_share_one;
      ImageView ivShareOne = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOne == null) {
        break missingId;
      }

      id = R.id.iv_share_three;
      ImageView ivShareThree = ViewBindings.findChildViewById(rootView, id);
      if (ivShareThree == null) {
        break missingId;
      }

      id = R.id.iv_share_two;
      ImageView ivShareTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTwo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_img;
      RelativeLayout llBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      // Typed as the platform TextView, so any android.widget.TextView or subclass under
      // tv_share_wx satisfies this assignment.
      android.widget.TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; argument order must match the constructor, and
      // because several arguments are ImageViews of the same type, swapping two of them would
      // compile but bind the wrong views.
      return new AiShareActivityBinding((LinearLayout) rootView, ivShareMore, ivShareOne,
          ivShareThree, ivShareTwo, llBottomImg, llBottomShare, rlHead, tvBack, tvShareWx, vpPager);
    }
    // id holds the first id that failed; for example, if tv_back is absent, the message ends with
    // the resource name for tv_back, and tv_share_wx and vp_pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
