/*
 * Gives typed access to the views of the dialog_buy_vertical_abc layout: a close ImageView, two
 * LinearLayouts and six ABCTimeTextView views under a RelativeLayout root. Either inflate overload
 * builds the tree and hands it to bind, which also serves trees inflated elsewhere. bind resolves
 * each child by id and throws on the first one absent. Only when all nine are found does it build
 * an instance.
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

public final class DialogBuyVerticalAbcBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ABCTimeTextView tvBottom;

  @NonNull
  public final ABCTimeTextView tvContent;

  @NonNull
  public final ABCTimeTextView tvLast;

  @NonNull
  public final ABCTimeTextView tvTitle;

  @NonNull
  public final ABCTimeTextView tvTop;

  @NonNull
  public final ABCTimeTextView tvVipTip;

  /**
   * Reachable only from bind, after every lookup has returned non-null, which is what backs the
   * NonNull marks on the public fields.
   */
  private DialogBuyVerticalAbcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llDialog, @NonNull ABCTimeTextView tvBottom,
      @NonNull ABCTimeTextView tvContent, @NonNull ABCTimeTextView tvLast,
      @NonNull ABCTimeTextView tvTitle, @NonNull ABCTimeTextView tvTop,
      @NonNull ABCTimeTextView tvVipTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.llDialog = llDialog;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvLast = tvLast;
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
  public static DialogBuyVerticalAbcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVerticalAbcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to build layout params. The
    // add happens below on request, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_buy_vertical_abc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVerticalAbcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block early, skipping the return and falling through to the
    // throw with id still set to the failed lookup.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById looks only among views beneath rootView, so each id must sit on a
      // descendant of the root.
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
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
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

      // The cast expects the root of this layout; a root of any other class throws
      // ClassCastException here, after all lookups have passed.
      return new DialogBuyVerticalAbcBinding((RelativeLayout) rootView, ivClose, llBuy, llDialog,
          tvBottom, tvContent, tvLast, tvTitle, tvTop, tvVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
