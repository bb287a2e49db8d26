/*
 * Gives typed access to the dialog_class_selector layout: a search EditText, ivToLeft and
 * ivToRight ImageViews, a stripe View, FrameLayout, HorizontalScrollView, RadioGroup, RecyclerView
 * and a top ImageView under a LinearLayout root. Both inflate overloads funnel into bind, which
 * looks up the nine children in alphabetical id order. It builds the binding only if none is
 * missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;

public final class DialogClassSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blueStripe;

  /**
   * The app's own EditText class from ui.normal, not android.widget.EditText; the view at
   * et_search must be an instance of it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * ivToLeft and ivToRight are separate lookups, so a layout with only one of them fails bind at
   * the other.
   */
  @NonNull
  public final ImageView ivToLeft;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewTop;

  private DialogClassSelectorBinding(@NonNull LinearLayout rootView, @NonNull View blueStripe,
      @NonNull EditText etSearch, @NonNull FrameLayout flTop,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivToLeft,
      @NonNull ImageView ivToRight, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.blueStripe = blueStripe;
    this.etSearch = etSearch;
    this.flTop = flTop;
    this.horizontalScrollView = horizontalScrollView;
    this.ivToLeft = ivToLeft;
    this.ivToRight = ivToRight;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. The view is added below only on request,
    // and that request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_class_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If for example both iv_to_left and radioGroup were absent, the break at iv_to_left fires
    // first, so the message names only that id.
    missingId: {
      id = R.id.blue_stripe;
      View blueStripe = ViewBindings.findChildViewById(rootView, id);
      if (blueStripe == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_to_left;
      ImageView ivToLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToLeft == null) {
        break missingId;
      }

      id = R.id.iv_to_right;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every argument here is non-null. The cast is the one remaining way bind can fail, with
      // ClassCastException for a root that isn't a LinearLayout.
      return new DialogClassSelectorBinding((LinearLayout) rootView, blueStripe, etSearch, flTop,
          horizontalScrollView, ivToLeft, ivToRight, radioGroup, recyclerView, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
