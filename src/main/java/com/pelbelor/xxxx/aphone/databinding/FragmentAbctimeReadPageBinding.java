/*
 * Wraps the fragment_abctime_read_page layout with one final field per required child under a
 * FrameLayout root: three ABCTimeEditText fields, two LinearLayout containers and three
 * SimpleDraweeView images. Both inflate forms end in bind, which looks the children up one at a
 * time in a fixed order and stops at the first that is missing. The exception then names only that
 * first ID, so a layout missing several views reports them one per run. Once built, the holder
 * only hands out these references and keeps no other state.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeEditText;

public final class FragmentAbctimeReadPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ABCTimeEditText etBottom;

  @NonNull
  public final ABCTimeEditText etLeft;

  @NonNull
  public final ABCTimeEditText etRight;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llVertical;

  @NonNull
  public final SimpleDraweeView sdvLeft;

  @NonNull
  public final SimpleDraweeView sdvRight;

  @NonNull
  public final SimpleDraweeView sdvTop;

  /**
   * Private so instances come only from bind, after every child has been found non-null.
   */
  private FragmentAbctimeReadPageBinding(@NonNull FrameLayout rootView,
      @NonNull ABCTimeEditText etBottom, @NonNull ABCTimeEditText etLeft,
      @NonNull ABCTimeEditText etRight, @NonNull LinearLayout llHorizontal,
      @NonNull LinearLayout llVertical, @NonNull SimpleDraweeView sdvLeft,
      @NonNull SimpleDraweeView sdvRight, @NonNull SimpleDraweeView sdvTop) {
    this.rootView = rootView;
    this.etBottom = etBottom;
    this.etLeft = etLeft;
    this.etRight = etRight;
    this.llHorizontal = llHorizontal;
    this.llVertical = llVertical;
    this.sdvLeft = sdvLeft;
    this.sdvRight = sdvRight;
    this.sdvTop = sdvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbctimeReadPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbctimeReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is wanted; addView below then adds it, so bind
    // always receives the same root.
    View root = inflater.inflate(R.layout.fragment_abctime_read_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbctimeReadPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order et_bottom, et_left, et_right, ll_horizontal, ll_vertical,
      // sdv_left, sdv_right, sdv_top. For example, if et_left and sdv_top are both absent, only
      // et_left is reported.
      ABCTimeEditText etBottom = ViewBindings.findChildViewById(rootView, R.id.et_bottom);
      if (etBottom == null) {
        id = R.id.et_bottom;
        break missingId;
      }

      ABCTimeEditText etLeft = ViewBindings.findChildViewById(rootView, R.id.et_left);
      if (etLeft == null) {
        id = R.id.et_left;
        break missingId;
      }

      ABCTimeEditText etRight = ViewBindings.findChildViewById(rootView, R.id.et_right);
      if (etRight == null) {
        id = R.id.et_right;
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view with this ID but a different
      // class fails here with ClassCastException rather than returning null.
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, R.id.ll_horizontal);
      if (llHorizontal == null) {
        id = R.id.ll_horizontal;
        break missingId;
      }

      LinearLayout llVertical = ViewBindings.findChildViewById(rootView, R.id.ll_vertical);
      if (llVertical == null) {
        id = R.id.ll_vertical;
        break missingId;
      }

      SimpleDraweeView sdvLeft = ViewBindings.findChildViewById(rootView, R.id.sdv_left);
      if (sdvLeft == null) {
        id = R.id.sdv_left;
        break missingId;
      }

      SimpleDraweeView sdvRight = ViewBindings.findChildViewById(rootView, R.id.sdv_right);
      if (sdvRight == null) {
        id = R.id.sdv_right;
        break missingId;
      }

      SimpleDraweeView sdvTop = ViewBindings.findChildViewById(rootView, R.id.sdv_top);
      if (sdvTop == null) {
        id = R.id.sdv_top;
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field of the result is non-null.
      return new FragmentAbctimeReadPageBinding((FrameLayout) rootView, etBottom, etLeft, etRight,
          llHorizontal, llVertical, sdvLeft, sdvRight, sdvTop);
    }
    // id was set just before the break, so it always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
