/*
 * Binds one area_selector_activity_item row: a LinearLayout root, a divider View, an inner
 * LinearLayout and the app's TextView. inflate creates the row and calls bind, or bind is called
 * directly on a recycled row view. bind checks all three children in a fixed order and builds the
 * instance only when every one is found, so its fields are never null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 选择地区item
 */
public final class AreaSelectorActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView itemTv;

  private AreaSelectorActivityItemBinding(@NonNull LinearLayout rootView, @NonNull View itemLine,
      @NonNull LinearLayout itemLl, @NonNull TextView itemTv) {
    // Every field is final and set only here, so a binding always refers to the same row views.
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemLl = itemLl;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSelectorActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSelectorActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the row's root get layout params made for it. attachToRoot
    // stays false so the root itself is returned.
    View root = inflater.inflate(R.layout.area_selector_activity_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Otherwise this call fails before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSelectorActivityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the throw below can name the view that was
      // missing.
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.item_tv;
      // Must be the app's own TextView class. A platform TextView under item_tv would cause a
      // ClassCastException here.
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root view itself must be a LinearLayout
      // for this cast to succeed.
      return new AreaSelectorActivityItemBinding((LinearLayout) rootView, itemLine, itemLl, itemTv);
    }
    // Turns the numeric id into its full resource name, such as package:id/item_line, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
