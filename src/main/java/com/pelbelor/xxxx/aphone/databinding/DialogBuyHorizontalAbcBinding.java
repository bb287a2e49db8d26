/*
 * Binds the dialog_buy_horizontal_abc layout: a RelativeLayout root holding a close ImageView, a
 * LinearLayout, an inner RelativeLayout and seven ABCTimeTextView fields. Either inflate overload
 * produces the tree and defers to bind. bind resolves ten children in a fixed order and builds the
 * binding only when every one is found. The fields are final and set once, so a binding keeps
 * pointing at the same views for its lifetime.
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

public final class DialogBuyHorizontalAbcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuy;

  /**
   * Despite its ll prefix, this field is a RelativeLayout, both here and in bind. The assignment
   * from findChildViewById fails with ClassCastException if the view with that id is of another
   * class.
   */
  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final ABCTimeTextView tvBottom;

  @NonNull
  public final ABCTimeTextView tvContent;

  @NonNull
  public final ABCTimeTextView tvLast;

  @NonNull
  public final ABCTimeTextView tvOriginalPrice;

  @NonNull
  public final ABCTimeTextView tvTitle;

  @NonNull
  public final ABCTimeTextView tvTop;

  @NonNull
  public final ABCTimeTextView tvVipTip;

  /**
   * The constructor is private, so the ten non-null guarantees rest on bind having checked each
   * lookup first.
   */
  private DialogBuyHorizontalAbcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBuy, @NonNull RelativeLayout llDialog,
      @NonNull ABCTimeTextView tvBottom, @NonNull ABCTimeTextView tvContent,
      @NonNull ABCTimeTextView tvLast, @NonNull ABCTimeTextView tvOriginalPrice,
      @NonNull ABCTimeTextView tvTitle, @NonNull ABCTimeTextView tvTop,
      @NonNull ABCTimeTextView tvVipTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.llDialog = llDialog;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvLast = tvLast;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyHorizontalAbcBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout_ attributes on the root in XML are not turned into layout
    // params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyHorizontalAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_horizontal_abc, parent, false);
    // Manual attachment keeps the inflated root as the value passed to bind. Inflating with
    // attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyHorizontalAbcBinding bind(@NonNull View rootView) {
    int id;
    // The block is labelled so that any failed lookup can leave it with a single break while id
    // still holds that lookup's id. For example, if tv_content is the first child missing, the
    // views found before it are discarded and the error names tv_content.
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

      id = R.id.tv_bottom;
      ABCTimeTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ABCTimeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_last;
      ABCTimeTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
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

      id = R.id.tv_top;
      ABCTimeTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      ABCTimeTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      return new DialogBuyHorizontalAbcBinding((RelativeLayout) rootView, ivClose, llBuy, llDialog,
          tvBottom, tvContent, tvLast, tvOriginalPrice, tvTitle, tvTop, tvVipTip);
    }
    // getResourceName maps the stored int to a package:type/entry string for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
