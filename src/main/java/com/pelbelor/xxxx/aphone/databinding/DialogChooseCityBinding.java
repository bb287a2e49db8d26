/*
 * Gives typed access to the dialog_choose_city layout: a stripe View, a FrameLayout, a
 * HorizontalScrollView, a RadioGroup, a RecyclerView and an ImageView under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds each child by id and returns a binding
 * only when all six exist; otherwise it throws naming the first missing id.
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

public final class DialogChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class placed at blue_stripe satisfies the lookup.
   */
  @NonNull
  public final View blueStripe;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewTop;

  private DialogChooseCityBinding(@NonNull LinearLayout rootView, @NonNull View blueStripe,
      @NonNull FrameLayout flTop, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.blueStripe = blueStripe;
    this.flTop = flTop;
    this.horizontalScrollView = horizontalScrollView;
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
  public static DialogChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are absent the error
    // names the first in that order, for example blue_stripe before fl_top.
    missingId: {
      id = R.id.blue_stripe;
      View blueStripe = ViewBindings.findChildViewById(rootView, id);
      if (blueStripe == null) {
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

      // Reached only when every lookup succeeded. The cast holds only if rootView is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogChooseCityBinding((LinearLayout) rootView, blueStripe, flTop,
          horizontalScrollView, radioGroup, recyclerView, viewTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // String shares the label's name without conflict because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
