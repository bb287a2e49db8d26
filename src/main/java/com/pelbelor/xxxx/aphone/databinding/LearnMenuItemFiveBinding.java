/*
 * Binds the fifth learn-menu item layout, whose only looked-up child is an AverageLayout. The root
 * LinearLayout is exposed twice, privately through getRoot and publicly as viewFive. inflate
 * delegates to bind, which throws naming flex_five_function if that view is absent.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.widget.AverageLayout;

public final class LearnMenuItemFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AverageLayout flexFiveFunction;

  @NonNull
  public final LinearLayout viewFive;

  private LearnMenuItemFiveBinding(@NonNull LinearLayout rootView,
      @NonNull AverageLayout flexFiveFunction, @NonNull LinearLayout viewFive) {
    this.rootView = rootView;
    this.flexFiveFunction = flexFiveFunction;
    this.viewFive = viewFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMenuItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMenuItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_menu_item_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMenuItemFiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID the error message can ever name.
      id = R.id.flex_five_function;
      AverageLayout flexFiveFunction = ViewBindings.findChildViewById(rootView, id);
      if (flexFiveFunction == null) {
        break missingId;
      }

      // viewFive needs no search because it is the root itself; its ID is never checked, and the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout viewFive = (LinearLayout) rootView;

      // viewFive and getRoot() return the same object.
      return new LearnMenuItemFiveBinding((LinearLayout) rootView, flexFiveFunction, viewFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
