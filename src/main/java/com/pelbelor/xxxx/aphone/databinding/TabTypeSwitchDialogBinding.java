/*
 * Binds the tab_type_switch_dialog layout, exposing its LinearLayout root and five children, among
 * them a RecyclerView and a child typed only as View. inflate produces the view tree, and bind
 * resolves each child by id in a fixed order. The object is built only if all five exist. A
 * missing child ends in a NullPointerException naming its resource id, and a child of the wrong
 * class ends in a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabTypeSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so any view class under empty_space satisfies bind.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  /**
   * Only the reference is stored. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvType;

  private TabTypeSwitchDialogBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvType, @NonNull TextView tvCommit,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvType = rvType;
    this.tvCommit = tvCommit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTypeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTypeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned and bound. When attachToParent
    // is true, addView is called on parent directly, so parent must not be null.
    View root = inflater.inflate(R.layout.tab_type_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTypeSwitchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id pointing at the view that failed. For example, if rv_type is missing,
    // empty_space and iv_top are found first, and the exception names rv_type.
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five children were found.
      return new TabTypeSwitchDialogBinding((LinearLayout) rootView, emptySpace, ivTop, rvType,
          tvCommit, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
