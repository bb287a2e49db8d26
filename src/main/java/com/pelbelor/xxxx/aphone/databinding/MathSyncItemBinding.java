/*
 * Gives typed access to the math_sync_item layout, a FrameLayout root whose children include a
 * RecyclerView and two DividerView instances. inflate builds the tree, and bind resolves the seven
 * children by id and constructs the binding. getRoot returns the FrameLayout for callers to attach
 * or display. A missing child stops bind with a NullPointerException naming that child's resource,
 * so a layout edit that drops or renames an id fails at the first bind rather than later when a
 * field is used.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.DividerView;

public final class MathSyncItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgItemVip;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTitleIndicator;

  /**
   * Only the reference is held. No adapter or layout manager is set in this class, so callers must
   * configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView rvFunctionMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * DividerView comes from the app's util package. The views at view_bottom and view_top must be
   * of that type, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final DividerView viewBottom;

  @NonNull
  public final DividerView viewTop;

  private MathSyncItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgItemVip,
      @NonNull ImageView ivStatus, @NonNull ImageView ivTitleIndicator,
      @NonNull RecyclerView rvFunctionMenu, @NonNull TextView tvTitle,
      @NonNull DividerView viewBottom, @NonNull DividerView viewTop) {
    this.rootView = rootView;
    this.imgItemVip = imgItemVip;
    this.ivStatus = ivStatus;
    this.ivTitleIndicator = ivTitleIndicator;
    this.rvFunctionMenu = rvFunctionMenu;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathSyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root is detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathSyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.math_sync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathSyncItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both img_item_vip and tv_title are missing, the exception
      // names img_item_vip and the later one goes unreported.
      id = R.id.img_item_vip;
      ImageView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_title_indicator;
      ImageView ivTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIndicator == null) {
        break missingId;
      }

      id = R.id.rv_function_menu;
      RecyclerView rvFunctionMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      DividerView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      DividerView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast without a check. A tree whose root is not a FrameLayout throws
      // ClassCastException here, after all child lookups have passed.
      return new MathSyncItemBinding((FrameLayout) rootView, imgItemVip, ivStatus, ivTitleIndicator,
          rvFunctionMenu, tvTitle, viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
