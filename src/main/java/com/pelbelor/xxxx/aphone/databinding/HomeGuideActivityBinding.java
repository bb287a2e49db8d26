/*
 * Gives typed access to the views of the home_guide_activity layout. Both inflate overloads build
 * the tree and pass its root to bind, which looks up fifteen required children in a fixed order.
 * bind also takes the RelativeLayout root itself as myContent and hands everything to the private
 * constructor. The first missing child stops the lookups and raises an exception naming it, so a
 * returned binding has every field set. bind may also be called directly on a tree inflated
 * elsewhere.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class HomeGuideActivityBinding implements ViewBinding {
  /**
   * Same object as myContent; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameSupportCompany;

  @NonNull
  public final ImageView imgGuidlePublishinghouse;

  @NonNull
  public final TextView ivBottom;

  /**
   * Typed as AppCompatTextView, so a view of any other class at this id makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final AppCompatTextView ivGuideImg;

  @NonNull
  public final ImageView ivWelcomeLog1;

  @NonNull
  public final LinearLayout llLaunch;

  @NonNull
  public final RelativeLayout myContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvPublishingHouse;

  @NonNull
  public final TextView tvStage;

  /**
   * vCenter and the vTop fields are plain View, so only View methods such as visibility or layout
   * params are available without a cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTop2;

  @NonNull
  public final View vTop3;

  @NonNull
  public final View vTop4;

  @NonNull
  public final View vTop5;

  private HomeGuideActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameSupportCompany, @NonNull ImageView imgGuidlePublishinghouse,
      @NonNull TextView ivBottom, @NonNull AppCompatTextView ivGuideImg,
      @NonNull ImageView ivWelcomeLog1, @NonNull LinearLayout llLaunch,
      @NonNull RelativeLayout myContent, @NonNull TextView tvBottom,
      @NonNull TextView tvPublishingHouse, @NonNull TextView tvStage, @NonNull View vCenter,
      @NonNull View vTop, @NonNull View vTop2, @NonNull View vTop3, @NonNull View vTop4,
      @NonNull View vTop5) {
    this.rootView = rootView;
    this.frameSupportCompany = frameSupportCompany;
    this.imgGuidlePublishinghouse = imgGuidlePublishinghouse;
    this.ivBottom = ivBottom;
    this.ivGuideImg = ivGuideImg;
    this.ivWelcomeLog1 = ivWelcomeLog1;
    this.llLaunch = llLaunch;
    this.myContent = myContent;
    this.tvBottom = tvBottom;
    this.tvPublishingHouse = tvPublishingHouse;
    this.tvStage = tvStage;
    this.vCenter = vCenter;
    this.vTop = vTop;
    this.vTop2 = vTop2;
    this.vTop3 = vTop3;
    this.vTop4 = vTop4;
    this.vTop5 = vTop5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs; with true it would
    // return the parent. The parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.home_guide_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss: if tv_stage and v_top3 are both absent, only tv_stage is
    // reported.
    missingId: {
      id = R.id.frame_support_company;
      FrameLayout frameSupportCompany = ViewBindings.findChildViewById(rootView, id);
      if (frameSupportCompany == null) {
        break missingId;
      }

      id = R.id.img_guidle_publishinghouse;
      ImageView imgGuidlePublishinghouse = ViewBindings.findChildViewById(rootView, id);
      if (imgGuidlePublishinghouse == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      TextView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_guide_img;
      AppCompatTextView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImg == null) {
        break missingId;
      }

      id = R.id.iv_welcome_log1;
      ImageView ivWelcomeLog1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeLog1 == null) {
        break missingId;
      }

      id = R.id.ll_launch;
      LinearLayout llLaunch = ViewBindings.findChildViewById(rootView, id);
      if (llLaunch == null) {
        break missingId;
      }

      // myContent is not searched for: it is the root itself, so it can never be missing. A root
      // that is not a RelativeLayout throws ClassCastException here, after only six lookups.
      RelativeLayout myContent = (RelativeLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_publishing_house;
      TextView tvPublishingHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishingHouse == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Each of the five vTop views is checked separately, so dropping any one of them from the
      // layout makes bind throw.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_top2;
      View vTop2 = ViewBindings.findChildViewById(rootView, id);
      if (vTop2 == null) {
        break missingId;
      }

      id = R.id.v_top3;
      View vTop3 = ViewBindings.findChildViewById(rootView, id);
      if (vTop3 == null) {
        break missingId;
      }

      id = R.id.v_top4;
      View vTop4 = ViewBindings.findChildViewById(rootView, id);
      if (vTop4 == null) {
        break missingId;
      }

      id = R.id.v_top5;
      View vTop5 = ViewBindings.findChildViewById(rootView, id);
      if (vTop5 == null) {
        break missingId;
      }

      // Repeats the RelativeLayout cast already done for myContent, so by this point it cannot
      // fail.
      return new HomeGuideActivityBinding((RelativeLayout) rootView, frameSupportCompany,
          imgGuidlePublishinghouse, ivBottom, ivGuideImg, ivWelcomeLog1, llLaunch, myContent,
          tvBottom, tvPublishingHouse, tvStage, vCenter, vTop, vTop2, vTop3, vTop4, vTop5);
    }
    // Only reachable through a break; getResourceName turns the stored id into its resource name,
    // so a missing v_top5 gives a message ending in id/v_top5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
