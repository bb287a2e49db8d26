/*
 * Binds the taste header layout: a LinearLayout root containing a FrameLayout, an ImageView, an
 * inner LinearLayout, a TagFlowLayout and eight text views, twelve child references in all. bind
 * resolves each child by id in declaration order and constructs the binding only when every one is
 * present. The first absent id ends the search and becomes the message of a NullPointerException.
 * The inflate overloads differ only in whether a parent is supplied for layout params and whether
 * the root is then added to it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.flowlayout.TagFlowLayout;

public final class AssistantTasteHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTagDisc;

  @NonNull
  public final ImageView ivTeach;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TagFlowLayout tflFunction;

  /**
   * tvBuy and tvDisc are typed as AppCompatTextView while the other text fields are plain
   * TextView. The views at those two ids must be AppCompatTextView instances for bind's typed
   * assignments to succeed.
   */
  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final AppCompatTextView tvDisc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTitle;

  private AssistantTasteHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTagDisc, @NonNull ImageView ivTeach, @NonNull LinearLayout llPrice,
      @NonNull TagFlowLayout tflFunction, @NonNull AppCompatTextView tvBuy,
      @NonNull TextView tvContinueRead, @NonNull AppCompatTextView tvDisc,
      @NonNull TextView tvDiscount, @NonNull TextView tvGrade, @NonNull TextView tvOldPrice,
      @NonNull TextView tvRealPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTagDisc = flTagDisc;
    this.ivTeach = ivTeach;
    this.llPrice = llPrice;
    this.tflFunction = tflFunction;
    this.tvBuy = tvBuy;
    this.tvContinueRead = tvContinueRead;
    this.tvDisc = tvDisc;
    this.tvDiscount = tvDiscount;
    this.tvGrade = tvGrade;
    this.tvOldPrice = tvOldPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTasteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, so
    // they are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTasteHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is a separate step so that the
    // returned view, and hence bind's input, is always the inflated root.
    View root = inflater.inflate(R.layout.assistant_taste_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTasteHeadLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fl_tag_disc;
      FrameLayout flTagDisc = ViewBindings.findChildViewById(rootView, id);
      if (flTagDisc == null) {
        break missingId;
      }

      id = R.id.iv_teach;
      ImageView ivTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tfl_function;
      // TagFlowLayout is an app class, and bind only checks that a view with this id exists and is
      // assignable to it.
      TagFlowLayout tflFunction = ViewBindings.findChildViewById(rootView, id);
      if (tflFunction == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_continue_read;
      TextView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      AppCompatTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new AssistantTasteHeadLayoutBinding((LinearLayout) rootView, flTagDisc, ivTeach,
          llPrice, tflFunction, tvBuy, tvContinueRead, tvDisc, tvDiscount, tvGrade, tvOldPrice,
          tvRealPrice, tvTitle);
    }
    // If tv_title, the last lookup, is the only one missing, all eleven earlier lookups succeed
    // but are discarded when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
