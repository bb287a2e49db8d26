/*
 * Gives typed access to the home_navigation_layout views: two ImageViews and a TextView inside a
 * FrameLayout root. inflate builds the tree, optionally attaches it to a given parent, and passes
 * it to bind. bind collects the three children in order or throws, naming the first missing one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class HomeNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHomeNavigation;

  @NonNull
  public final ImageView imgHomeNavigationBig;

  @NonNull
  public final TextView tvHomeNavigation;

  private HomeNavigationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgHomeNavigation, @NonNull ImageView imgHomeNavigationBig,
      @NonNull TextView tvHomeNavigation) {
    this.rootView = rootView;
    this.imgHomeNavigation = imgHomeNavigation;
    this.imgHomeNavigationBig = imgHomeNavigationBig;
    this.tvHomeNavigation = tvHomeNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return this layout's root, not the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.home_navigation_layout, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true with null throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_home_navigation;
      ImageView imgHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeNavigation == null) {
        break missingId;
      }

      id = R.id.img_home_navigation_big;
      ImageView imgHomeNavigationBig = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeNavigationBig == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation;
      TextView tvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNavigation == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type, even
      // though all three children were found.
      return new HomeNavigationLayoutBinding((FrameLayout) rootView, imgHomeNavigation,
          imgHomeNavigationBig, tvHomeNavigation);
    }
    // If img_home_navigation_big is absent, the lookups stop there and the message ends in
    // id/img_home_navigation_big, whether or not tv_home_navigation exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
