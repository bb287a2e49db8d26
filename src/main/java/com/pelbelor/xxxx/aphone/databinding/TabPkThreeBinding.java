/*
 * Binds the tab_pk_three layout to final fields: a LinearLayout root with three ImageView and
 * three TextView children, numbered 1 to 3. An instance comes from inflate, which inflates the
 * layout and may attach it, or from bind on an existing root. The constructor is private, so bind
 * is the only place instances are made. Lookups run ivPk1 to ivPk3 first, then tvPk1 to tvPk3, and
 * the first missing child ends binding with an exception.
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

public final class TabPkThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPk1;

  @NonNull
  public final ImageView ivPk2;

  @NonNull
  public final ImageView ivPk3;

  @NonNull
  public final TextView tvPk1;

  @NonNull
  public final TextView tvPk2;

  @NonNull
  public final TextView tvPk3;

  private TabPkThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPk1,
      @NonNull ImageView ivPk2, @NonNull ImageView ivPk3, @NonNull TextView tvPk1,
      @NonNull TextView tvPk2, @NonNull TextView tvPk3) {
    this.rootView = rootView;
    this.ivPk1 = ivPk1;
    this.ivPk2 = ivPk2;
    this.ivPk3 = ivPk3;
    this.tvPk1 = tvPk1;
    this.tvPk2 = tvPk2;
    this.tvPk3 = tvPk3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPkThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPkThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, addView attaches the
    // root, so parent must not be null then.
    View root = inflater.inflate(R.layout.tab_pk_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPkThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If all three images are found but tv_pk2 is missing, the break leaves id at R.id.tv_pk2 and
    // tv_pk3 is never searched, so only the first gap is reported even when several children are
    // absent.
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

      id = R.id.iv_pk3;
      ImageView ivPk3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk3 == null) {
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

      id = R.id.tv_pk3;
      TextView tvPk3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPk3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TabPkThreeBinding((LinearLayout) rootView, ivPk1, ivPk2, ivPk3, tvPk1, tvPk2,
          tvPk3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
