/*
 * Binds icon_layout_circle, a LinearLayout root containing a RecyclerView and a TextView, to typed
 * fields. The inflate overloads create the view tree and hand it to bind, which resolves the
 * RecyclerView first and then the TextView, throwing for the first one missing. Holders of the
 * binding reach the list through rvIconCircle and the text through tvTip.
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

public final class IconLayoutCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIconCircle;

  @NonNull
  public final TextView tvTip;

  private IconLayoutCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIconCircle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvIconCircle = rvIconCircle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root the parent's layout parameters without attaching it, so
    // bind always receives the root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_layout_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutCircleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_icon_circle;
      RecyclerView rvIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvIconCircle == null) {
        break missingId;
      }

      // Reached only once rv_icon_circle was found, so a failure from here on names tv_tip.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new IconLayoutCircleBinding((LinearLayout) rootView, rvIconCircle, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
