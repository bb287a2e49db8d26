/*
 * Binds the item_scienceencyclopedia_layout view tree: a LinearLayout root plus an ImageView, a
 * nested LinearLayout, a RelativeLayout and a TextView, each found by id. Unlike the others,
 * llScienceLayout is not looked up; it is the root itself, so rootView and llScienceLayout refer
 * to the same object. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ItemScienceencyclopediaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgScience;

  @NonNull
  public final LinearLayout llItemScienceRecommond;

  /**
   * This is the same object as the private rootView, assigned in bind from a cast rather than a
   * lookup, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llScienceLayout;

  @NonNull
  public final RelativeLayout rlPlayall;

  @NonNull
  public final TextView tvPlaycount;

  private ItemScienceencyclopediaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgScience, @NonNull LinearLayout llItemScienceRecommond,
      @NonNull LinearLayout llScienceLayout, @NonNull RelativeLayout rlPlayall,
      @NonNull TextView tvPlaycount) {
    this.rootView = rootView;
    this.imgScience = imgScience;
    this.llItemScienceRecommond = llItemScienceRecommond;
    this.llScienceLayout = llScienceLayout;
    this.rlPlayall = rlPlayall;
    this.tvPlaycount = tvPlaycount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceencyclopediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceencyclopediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so the root is
    // bound rather than the parent.
    View root = inflater.inflate(R.layout.item_scienceencyclopedia_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceencyclopediaLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.img_science;
      ImageView imgScience = ViewBindings.findChildViewById(rootView, id);
      if (imgScience == null) {
        break missingId;
      }

      id = R.id.ll_item_science_recommond;
      LinearLayout llItemScienceRecommond = ViewBindings.findChildViewById(rootView, id);
      if (llItemScienceRecommond == null) {
        break missingId;
      }

      // This one has no lookup or null check; the root itself is cast. A root that is not a
      // LinearLayout throws ClassCastException here, after img_science and
      // ll_item_science_recommond have already been found.
      LinearLayout llScienceLayout = (LinearLayout) rootView;

      id = R.id.rl_playall;
      RelativeLayout rlPlayall = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayall == null) {
        break missingId;
      }

      id = R.id.tv_playcount;
      TextView tvPlaycount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaycount == null) {
        break missingId;
      }

      return new ItemScienceencyclopediaLayoutBinding((LinearLayout) rootView, imgScience,
          llItemScienceRecommond, llScienceLayout, rlPlayall, tvPlaycount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
