/*
 * Wraps one inflated list-item layout and exposes its ten child views as final fields, so callers
 * reach them without repeated lookups. The static inflate methods build the tree from
 * R.layout.lw_list_item_layout and pass it to bind. bind resolves every child by id and either
 * returns a complete binding or throws.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

public final class LwListItemLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is assigned once and is never null, because bind builds a binding only
   * after all ten lookups succeed.
   */
  @NonNull
  public final CheckBox cbUnitCheck;

  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final FlexboxLayout flWords;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * This field has an rl prefix but is a LinearLayout here, while the during-item and result
   * bindings declare a RelativeLayout of the same name, so code shared between them cannot assume
   * one type.
   */
  @NonNull
  public final LinearLayout rlWordInfo;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitStart;

  private LwListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUnitCheck,
      @NonNull FrameLayout flHandle, @NonNull FlexboxLayout flWords, @NonNull ImageView ivExpand,
      @NonNull ImageView ivUnitIcon, @NonNull RelativeLayout rlUnit,
      @NonNull LinearLayout rlWordInfo, @NonNull Space spaceBottom, @NonNull TextView tvUnitName,
      @NonNull TextView tvUnitStart) {
    this.rootView = rootView;
    this.cbUnitCheck = cbUnitCheck;
    this.flHandle = flHandle;
    this.flWords = flWords;
    this.ivExpand = ivExpand;
    this.ivUnitIcon = ivUnitIcon;
    this.rlUnit = rlUnit;
    this.rlWordInfo = rlWordInfo;
    this.spaceBottom = spaceBottom;
    this.tvUnitName = tvUnitName;
    this.tvUnitStart = tvUnitStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent but still return
    // the item root. With true it would return parent, and bind would be handed the container
    // instead.
    View root = inflater.inflate(R.layout.lw_list_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwListItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run in field order. If cb_unit_check exists but fl_handle is absent, the break
      // leaves id at R.id.fl_handle, and the exception names that view rather than any later one.
      id = R.id.cb_unit_check;
      CheckBox cbUnitCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbUnitCheck == null) {
        break missingId;
      }

      id = R.id.fl_handle;
      FrameLayout flHandle = ViewBindings.findChildViewById(rootView, id);
      if (flHandle == null) {
        break missingId;
      }

      id = R.id.fl_words;
      FlexboxLayout flWords = ViewBindings.findChildViewById(rootView, id);
      if (flWords == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_unit_icon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rl_word_info;
      LinearLayout rlWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWordInfo == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_start;
      TextView tvUnitStart = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStart == null) {
        break missingId;
      }

      return new LwListItemLayoutBinding((LinearLayout) rootView, cbUnitCheck, flHandle, flWords,
          ivExpand, ivUnitIcon, rlUnit, rlWordInfo, spaceBottom, tvUnitName, tvUnitStart);
    }
    // getResourceName turns the integer id into a package:type/entry string, so in the example
    // above the message ends in id/fl_handle instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
