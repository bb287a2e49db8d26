/*
 * Binds the dialog_buy_horizontal_abc_month layout: a RelativeLayout root with a close ImageView,
 * a LinearLayout, an inner RelativeLayout and four ABCTimeTextView fields. Inflating hands the new
 * root to bind. bind looks up seven children in order and either returns a binding with all of
 * them set or throws naming the first one absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class DialogBuyHorizontalAbcMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuy;

  /**
   * This field is typed RelativeLayout rather than LinearLayout. The layout must therefore declare
   * ll_dialog on a RelativeLayout, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final ABCTimeTextView tvLast;

  @NonNull
  public final ABCTimeTextView tvLeft;

  @NonNull
  public final ABCTimeTextView tvOriginalPrice;

  @NonNull
  public final ABCTimeTextView tvTitle;

  private DialogBuyHorizontalAbcMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBuy, @NonNull RelativeLayout llDialog,
      @NonNull ABCTimeTextView tvLast, @NonNull ABCTimeTextView tvLeft,
      @NonNull ABCTimeTextView tvOriginalPrice, @NonNull ABCTimeTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.llDialog = llDialog;
    this.tvLast = tvLast;
    this.tvLeft = tvLeft;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyHorizontalAbcMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies a null parent and never attaches, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyHorizontalAbcMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root. Attachment
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_buy_horizontal_abc_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyHorizontalAbcMonthBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_close, ll_buy, ll_dialog and tv_last are found but tv_left is not, the
    // break leaves id equal to R.id.tv_left. The four found views are then dropped and the
    // exception names tv_left.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      RelativeLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_last;
      ABCTimeTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ABCTimeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      ABCTimeTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ABCTimeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new DialogBuyHorizontalAbcMonthBinding((RelativeLayout) rootView, ivClose, llBuy,
          llDialog, tvLast, tvLeft, tvOriginalPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
