/*
 * Wraps one inflated item_online_homework_detail layout and exposes its eleven identified child
 * views as final fields, so callers can reach them without their own lookups. Both inflate
 * overloads end in bind. bind resolves every id in a fixed order and then either builds the
 * instance through the private constructor or throws, naming the first id it could not find. The
 * fields are set once in the constructor and never reassigned, so an instance stays tied to the
 * view tree it was bound from.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ItemOnlineHomeworkDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast to LinearLayout in bind; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other text fields, which use com.pelbelor.xxxx.aphone.ui.normal.TextView, this one
   * has the platform android.widget.TextView type, so the view with id tv_type only has to be an
   * android.widget.TextView.
   */
  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTag;

  /**
   * Private, so every instance comes from bind after each reference has been checked non-null.
   */
  private ItemOnlineHomeworkDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llItemContainer,
      @NonNull LinearLayout llTag, @NonNull TextView tvScore, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull android.widget.TextView tvType,
      @NonNull View viewDivider, @NonNull View viewTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.llItemContainer = llItemContainer;
    this.llTag = llTag;
    this.tvScore = tvScore;
    this.tvSubtitle = tvSubtitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewDivider = viewDivider;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets that parent's layout params; the
   * inflater is always told not to attach, and attachment is done afterwards with addView, so
   * attachToParent true needs a non-null parent. The one-argument overload passes a null parent,
   * and then the root carries no params derived from a parent.
   */
  @NonNull
  public static ItemOnlineHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are searched for below rootView, so rootView must be the root of this layout or an
   * equivalent tree holding all eleven ids.
   */
  @NonNull
  public static ItemOnlineHomeworkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the lookup that failed;
    // if ll_item and tv_title are both absent, the message names ll_item, because it is checked
    // second and tv_title eighth.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      android.widget.TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemOnlineHomeworkDetailBinding((LinearLayout) rootView, ivIcon, llItem,
          llItemContainer, llTag, tvScore, tvSubtitle, tvTag, tvTitle, tvType, viewDivider, viewTag);
    }
    // getResourceName turns the int id into its full resource name, so the exception text is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
