/*
 * Binds the com_recycle_item_homework_offline layout to typed fields: a button, a FrameLayout, an
 * arrow image, an inner LinearLayout and three TextViews under a LinearLayout root. Either inflate
 * overload inflates the layout and hands the root to bind, which can also bind a view inflated
 * elsewhere. bind looks up the seven children one by one in a fixed order and builds the object
 * only after all are found. If one is missing it throws with that view's resource name, so a
 * returned binding never holds a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ComRecycleItemHomeworkOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGotoFinish;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Kept private so that the only way to obtain an instance is through bind and its completed
   * lookups.
   */
  private ComRecycleItemHomeworkOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGotoFinish, @NonNull FrameLayout flBackground, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llItemContent, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnGotoFinish = btnGotoFinish;
    this.flBackground = flBackground;
    this.ivArrow = ivArrow;
    this.llItemContent = llItemContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRecycleItemHomeworkOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_* attributes then have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRecycleItemHomeworkOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root remains the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.com_recycle_item_homework_offline, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRecycleItemHomeworkOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups stop at the first failure: if fl_background and tv_type are both missing, only
      // fl_background is reported, and fixing it then exposes tv_type on the next bind.
      id = R.id.btn_goto_finish;
      Button btnGotoFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoFinish == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even after all seven
      // children were found.
      return new ComRecycleItemHomeworkOfflineBinding((LinearLayout) rootView, btnGotoFinish,
          flBackground, ivArrow, llItemContent, tvName, tvTitle, tvType);
    }
    // Maps the int id of the first missing child to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers can use every field without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
