/*
 * Wraps a list-row layout with a LinearLayout root, exposing two ImageViews and two TextViews.
 * inflate loads the layout and delegates to bind. bind checks each of the four required children
 * in a fixed order and throws on the first one that is absent.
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

public final class ExchangeUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserName;

  private ExchangeUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadSelect, @NonNull TextView tvTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadSelect = ivHeadSelect;
    this.tvTip = tvTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row's layout attributes become LayoutParams for
    // that parent. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.exchange_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss. If iv_head is found but
    // iv_head_select is not, id is left as R.id.iv_head_select, and only that id is reported even
    // when later views are also missing.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_select;
      ImageView ivHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ExchangeUserItemBinding((LinearLayout) rootView, ivHead, ivHeadSelect, tvTip,
          tvUserName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
