/*
 * Gives typed access to the icon_layout_sync_learn layout: a LinearLayout root holding one
 * RecyclerView and six TextViews. The inflate overloads load the layout and pass its root to bind.
 * bind looks up all seven children by id in a fixed order and builds the binding only if every one
 * is found. The first missing id stops the lookups and is named in the thrown
 * NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class IconLayoutSyncLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIconCircle;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvCurrentCourse;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private IconLayoutSyncLearnBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIconCircle, @NonNull TextView tvCatalog,
      @NonNull TextView tvCurrentCourse, @NonNull TextView tvLogo, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rvIconCircle = rvIconCircle;
    this.tvCatalog = tvCatalog;
    this.tvCurrentCourse = tvCurrentCourse;
    this.tvLogo = tvLogo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutSyncLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutSyncLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below. That call needs a non-null parent when
    // attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.icon_layout_sync_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutSyncLearnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order, rv_icon_circle, tv_catalog, tv_current_course, tv_logo, tv_tip,
      // tv_title, then tv_unit, decides which id an error reports; reordering these steps changes
      // the message but not which layouts succeed.
      id = R.id.rv_icon_circle;
      RecyclerView rvIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvIconCircle == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_current_course;
      TextView tvCurrentCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCourse == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new IconLayoutSyncLearnBinding((LinearLayout) rootView, rvIconCircle, tvCatalog,
          tvCurrentCourse, tvLogo, tvTip, tvTitle, tvUnit);
    }
    // With several children absent, only the earliest in the order is reported; if tv_catalog and
    // tv_title are both missing, the message names tv_catalog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
