/*
 * Provides typed access to the dub_catalog_grid_item layout: a RelativeLayout root holding an
 * ImageView, a ScaleDraweeView and three text views of the app's ui.normal.TextView class. inflate
 * creates the tree and hands the root to bind. bind resolves the five children in declared order,
 * throws at the first absent one, and otherwise builds the binding through the private
 * constructor.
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
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DubCatalogGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPermission;

  /**
   * ScaleDraweeView is an app class from the ui package. This field holds whatever view bind found
   * under sdv_item_img.
   */
  @NonNull
  public final ScaleDraweeView sdvItemImg;

  @NonNull
  public final TextView tvItemHint;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPlayNum;

  private DubCatalogGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPermission, @NonNull ScaleDraweeView sdvItemImg,
      @NonNull TextView tvItemHint, @NonNull TextView tvItemTitle, @NonNull TextView tvPlayNum) {
    this.rootView = rootView;
    this.ivPermission = ivPermission;
    this.sdvItemImg = sdvItemImg;
    this.tvItemHint = tvItemHint;
    this.tvItemTitle = tvItemTitle;
    this.tvPlayNum = tvPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubCatalogGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubCatalogGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the layout root's layout_ attributes against it.
    // attachToRoot false leaves adding the view to the check below.
    View root = inflater.inflate(R.layout.dub_catalog_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubCatalogGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left in one of two ways: by returning a complete binding, or by a break
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.sdv_item_img;
      ScaleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = R.id.tv_item_hint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      return new DubCatalogGridItemBinding((RelativeLayout) rootView, ivPermission, sdvItemImg,
          tvItemHint, tvItemTitle, tvPlayNum);
    }
    // Converts the failing id back into its resource name so the message shows which view is
    // missing. For example, when only the last lookup fails, the name ends in id/tv_play_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
