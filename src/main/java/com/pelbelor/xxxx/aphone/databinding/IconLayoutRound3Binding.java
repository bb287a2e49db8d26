/*
 * Gives typed access to the icon_layout_round3 layout, a LinearLayout root containing a
 * RecyclerView and a TextView. The inflate overloads load the layout and pass its root to bind.
 * bind resolves rv_icon_img3 and then tv_tip, and returns a binding only if neither is missing;
 * otherwise it throws, naming the first id that was not found.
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

public final class IconLayoutRound3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIconImg3;

  @NonNull
  public final TextView tvTip;

  private IconLayoutRound3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIconImg3, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rvIconImg3 = rvIconImg3;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLayoutRound3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLayoutRound3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_layout_round3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLayoutRound3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_icon_img3;
      RecyclerView rvIconImg3 = ViewBindings.findChildViewById(rootView, id);
      if (rvIconImg3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new IconLayoutRound3Binding((LinearLayout) rootView, rvIconImg3, tvTip);
    }
    // id keeps the first failed lookup, so with rv_icon_img3 missing the message names
    // rv_icon_img3 and tv_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
