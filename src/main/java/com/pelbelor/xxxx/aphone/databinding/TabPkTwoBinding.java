/*
 * Binds the tab_pk_two layout to final fields: a LinearLayout root with two ImageView and two
 * TextView children. inflate inflates the layout, optionally adds it to a parent, then calls bind.
 * bind finds all four children in field order and builds the object only when none is missing;
 * otherwise it throws, naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabPkTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPk1;

  @NonNull
  public final ImageView ivPk2;

  @NonNull
  public final TextView tvPk1;

  @NonNull
  public final TextView tvPk2;

  private TabPkTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPk1,
      @NonNull ImageView ivPk2, @NonNull TextView tvPk1, @NonNull TextView tvPk2) {
    this.rootView = rootView;
    this.ivPk1 = ivPk1;
    this.ivPk2 = ivPk2;
    this.tvPk1 = tvPk1;
    this.tvPk2 = tvPk2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPkTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPkTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView attaches the
    // root, so parent must not be null then.
    View root = inflater.inflate(R.layout.tab_pk_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPkTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with iv_pk1 present and iv_pk2 absent, id is R.id.iv_pk2 at the break, and both
    // text views go unsearched.
    missingId: {
      id = R.id.iv_pk1;
      ImageView ivPk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk1 == null) {
        break missingId;
      }

      id = R.id.iv_pk2;
      ImageView ivPk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2 == null) {
        break missingId;
      }

      id = R.id.tv_pk1;
      TextView tvPk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk1 == null) {
        break missingId;
      }

      id = R.id.tv_pk2;
      TextView tvPk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TabPkTwoBinding((LinearLayout) rootView, ivPk1, ivPk2, tvPk1, tvPk2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
