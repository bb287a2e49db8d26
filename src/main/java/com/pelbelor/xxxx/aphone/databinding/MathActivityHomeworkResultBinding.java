/*
 * Connects the homework result layout, whose root is a LinearLayout, to nine typed view fields.
 * inflate loads the layout and calls bind. bind looks up each child by id in a fixed order, stops
 * at the first absent one and throws with its resource name. Otherwise bind builds the binding
 * through the private constructor, so instances always hold non-null references for every field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class MathActivityHomeworkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnRest is bound as a Button, so the view with this id in the layout must be a Button or a
   * subclass. Otherwise the assignment from the lookup fails with a ClassCastException.
   */
  @NonNull
  public final Button btnRest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvGetGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so callers reach it only through bind after every lookup has succeeded.
   */
  private MathActivityHomeworkResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnRest,
      @NonNull ImageView ivBack, @NonNull ImageView ivResult, @NonNull TextView tvContent,
      @NonNull TextView tvCurrentScore, @NonNull TextView tvGetGold, @NonNull TextView tvGold,
      @NonNull TextView tvResult, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnRest = btnRest;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.tvContent = tvContent;
    this.tvCurrentScore = tvCurrentScore;
    this.tvGetGold = tvGetGold;
    this.tvGold = tvGold;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. This is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static MathActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root. Callers that need layout params from a parent should use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathActivityHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below, and only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.math_activity_homework_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathActivityHomeworkResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.btn_rest;
      Button btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_get_gold;
      TextView tvGetGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGold == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even though all nine
      // children were found.
      return new MathActivityHomeworkResultBinding((LinearLayout) rootView, btnRest, ivBack,
          ivResult, tvContent, tvCurrentScore, tvGetGold, tvGold, tvResult, tvScore);
    }
    // getResourceName converts the id of the first missing view into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
