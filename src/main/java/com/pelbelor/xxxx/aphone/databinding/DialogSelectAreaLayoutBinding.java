/*
 * Wraps the views of R.layout.dialog_select_area_layout so callers reach its root LinearLayout and
 * five named children through final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind finds each child under the root and calls the
 * private constructor only when all five exist. A missing child ends in a NullPointerException
 * naming its resource, so a layout change that drops or renames an id fails on the first bind
 * rather than later on a null field.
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

public final class DialogSelectAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommit;

  private DialogSelectAreaLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvArea, @NonNull TextView tvArea,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvArea = rvArea;
    this.tvArea = tvArea;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, so bind always receives
    // the layout's own root rather than the parent; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_select_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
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

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a LinearLayout then
      // fails with ClassCastException, not the NullPointerException below.
      return new DialogSelectAreaLayoutBinding((LinearLayout) rootView, emptySpace, ivTop, rvArea,
          tvArea, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
