/*
 * Binds the item_teachingdigital_level1 layout, holding its RelativeLayout root, an
 * AppCompatImageView, three AppCompatTextViews and an inner RelativeLayout found by the
 * rl_teachingdigital id. inflate creates the tree, using the parent only for layout params,
 * attaches it when asked and passes it to bind. bind resolves the five children by id in field
 * order. If any is missing, it throws a NullPointerException naming the first absent id's
 * resource; if all are present, it casts the root and builds the binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemTeachingdigitalLevel1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTeachingdigitalLock;

  /**
   * Looked up among the root's children, so it is a separate view from the private rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlTeachingdigital;

  @NonNull
  public final AppCompatTextView tvLevel1Page;

  @NonNull
  public final AppCompatTextView tvLevel1PageNum;

  @NonNull
  public final AppCompatTextView tvTeachingdigitalLevel1Title;

  private ItemTeachingdigitalLevel1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTeachingdigitalLock,
      @NonNull RelativeLayout rlTeachingdigital, @NonNull AppCompatTextView tvLevel1Page,
      @NonNull AppCompatTextView tvLevel1PageNum,
      @NonNull AppCompatTextView tvTeachingdigitalLevel1Title) {
    this.rootView = rootView;
    this.ivTeachingdigitalLock = ivTeachingdigitalLock;
    this.rlTeachingdigital = rlTeachingdigital;
    this.tvLevel1Page = tvLevel1Page;
    this.tvLevel1PageNum = tvLevel1PageNum;
    this.tvTeachingdigitalLevel1Title = tvTeachingdigitalLevel1Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachingdigitalLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachingdigitalLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root. Attaching by hand
    // afterwards keeps bind from receiving the parent instead.
    View root = inflater.inflate(R.layout.item_teachingdigital_level1, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingdigitalLevel1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_teachingdigital_lock;
      AppCompatImageView ivTeachingdigitalLock = ViewBindings.findChildViewById(rootView, id);
      if (ivTeachingdigitalLock == null) {
        break missingId;
      }

      id = R.id.rl_teachingdigital;
      RelativeLayout rlTeachingdigital = ViewBindings.findChildViewById(rootView, id);
      if (rlTeachingdigital == null) {
        break missingId;
      }

      id = R.id.tv_level1_page;
      AppCompatTextView tvLevel1Page = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Page == null) {
        break missingId;
      }

      id = R.id.tv_level1_page_num;
      AppCompatTextView tvLevel1PageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1PageNum == null) {
        break missingId;
      }

      id = R.id.tv_teachingdigital_level1_title;
      AppCompatTextView tvTeachingdigitalLevel1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachingdigitalLevel1Title == null) {
        break missingId;
      }

      return new ItemTeachingdigitalLevel1Binding((RelativeLayout) rootView, ivTeachingdigitalLock,
          rlTeachingdigital, tvLevel1Page, tvLevel1PageNum, tvTeachingdigitalLevel1Title);
    }
    // Reached only through a break. For example, if iv_teachingdigital_lock and rl_teachingdigital
    // resolve but tv_level1_page does not, id holds R.id.tv_level1_page and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
