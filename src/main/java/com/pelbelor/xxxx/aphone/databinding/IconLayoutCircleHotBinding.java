/*
 * Wraps icon_layout_circle_hot, a LinearLayout root with a RecyclerView and a TextView, in a
 * binding with one typed field for each. Callers get it from inflate, or by calling bind on a root
 * already inflated from this layout; bind looks up rv_icon_hot and then tv_tip and builds the
 * instance only when both exist.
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

public final class IconLayoutCircleHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIconHot;

  @NonNull
  public final TextView tvTip;

  private IconLayoutCircleHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIconHot, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvIconHot = rvIconHot;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutCircleHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutCircleHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters and attached by hand when
    // requested, which keeps it as the returned view and needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_layout_circle_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutCircleHotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_icon_hot;
      RecyclerView rvIconHot = ViewBindings.findChildViewById(rootView, id);
      if (rvIconHot == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout; the missing-ID path covers
      // only the two children.
      return new IconLayoutCircleHotBinding((LinearLayout) rootView, rvIconHot, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
