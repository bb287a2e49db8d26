/*
 * Binds the frame_extra_item layout, a LinearLayout root with a title icon, a title text, a "more"
 * text and three grid cells, each wrapped in its own CourseCatalogGridItemBinding. inflate creates
 * the view tree and passes it to bind. bind looks up every required child in a fixed order, wraps
 * each of the three cells as soon as it is found, and constructs the binding only once all six are
 * present. Callers then use the public fields and add getRoot to their own hierarchy.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class FrameExtraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem1;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem2;

  @NonNull
  public final CourseCatalogGridItemBinding rlItem3;

  @NonNull
  public final SimpleDraweeView sdvTitleIcon;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private FrameExtraItemBinding(@NonNull LinearLayout rootView,
      @NonNull CourseCatalogGridItemBinding rlItem1, @NonNull CourseCatalogGridItemBinding rlItem2,
      @NonNull CourseCatalogGridItemBinding rlItem3, @NonNull SimpleDraweeView sdvTitleIcon,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.sdvTitleIcon = sdvTitleIcon;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameExtraItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.rl_item1;
      View rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }
      // Each cell is wrapped right after it is found, so its nested bind runs before the later IDs
      // are checked. If rl_item1 and tv_title were both missing, the message would name rl_item1,
      // because it is checked first.
      CourseCatalogGridItemBinding binding_rlItem1 = CourseCatalogGridItemBinding.bind(rlItem1);

      id = R.id.rl_item2;
      View rlItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem2 = CourseCatalogGridItemBinding.bind(rlItem2);

      id = R.id.rl_item3;
      View rlItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem3 == null) {
        break missingId;
      }
      CourseCatalogGridItemBinding binding_rlItem3 = CourseCatalogGridItemBinding.bind(rlItem3);

      id = R.id.sdv_title_icon;
      SimpleDraweeView sdvTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FrameExtraItemBinding((LinearLayout) rootView, binding_rlItem1, binding_rlItem2,
          binding_rlItem3, sdvTitleIcon, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
