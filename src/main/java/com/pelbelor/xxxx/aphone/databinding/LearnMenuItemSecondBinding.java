/*
 * Binds the second learn-menu item layout: an AverageLayout, an arrow image, a divider, a
 * description text and a nested menu container, each found by ID. The root LinearLayout is exposed
 * as viewSecond. Either inflate overload inflates the layout resource and delegates to bind. bind
 * checks the five child IDs one after another and builds the binding only when every one resolves.
 * A missing view stops the checks and raises an exception naming that ID. The root is held
 * privately and returned by getRoot, and is the same object as viewSecond.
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
import com.pelbelor.xxxx.aphone.common.widget.AverageLayout;

public final class LearnMenuItemSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AverageLayout flexSecondFunction;

  @NonNull
  public final ImageView imgLearnKnowledgeSecondArrow;

  /**
   * Typed as plain View, so any widget class carrying the second_divider ID satisfies the lookup.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView tvLearnKnowledgeSecondDesc;

  @NonNull
  public final LinearLayout viewSecond;

  @NonNull
  public final LinearLayout viewSecondMenuFunction;

  private LearnMenuItemSecondBinding(@NonNull LinearLayout rootView,
      @NonNull AverageLayout flexSecondFunction, @NonNull ImageView imgLearnKnowledgeSecondArrow,
      @NonNull View secondDivider, @NonNull TextView tvLearnKnowledgeSecondDesc,
      @NonNull LinearLayout viewSecond, @NonNull LinearLayout viewSecondMenuFunction) {
    this.rootView = rootView;
    this.flexSecondFunction = flexSecondFunction;
    this.imgLearnKnowledgeSecondArrow = imgLearnKnowledgeSecondArrow;
    this.secondDivider = secondDivider;
    this.tvLearnKnowledgeSecondDesc = tvLearnKnowledgeSecondDesc;
    this.viewSecond = viewSecond;
    this.viewSecondMenuFunction = viewSecondMenuFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMenuItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMenuItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params for it while leaving it detached;
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.learn_menu_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMenuItemSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.flex_second_function;
      AverageLayout flexSecondFunction = ViewBindings.findChildViewById(rootView, id);
      if (flexSecondFunction == null) {
        break missingId;
      }

      // The arrow must be an ImageView; another widget under this ID would fail with
      // ClassCastException at this assignment, not with the missing-view error.
      id = R.id.img_learn_knowledge_second_arrow;
      ImageView imgLearnKnowledgeSecondArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnKnowledgeSecondArrow == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.tv_learn_knowledge_second_desc;
      TextView tvLearnKnowledgeSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnKnowledgeSecondDesc == null) {
        break missingId;
      }

      // Taken from the root without a search and placed between the lookups; it adds no check, so
      // a tree lacking view_second_menu_function still fails after this line.
      LinearLayout viewSecond = (LinearLayout) rootView;

      // Last lookup: if both the description text and this container are absent, the earlier one,
      // tv_learn_knowledge_second_desc, is the ID reported.
      id = R.id.view_second_menu_function;
      LinearLayout viewSecondMenuFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondMenuFunction == null) {
        break missingId;
      }

      // Seven references reach the constructor; rootView is passed twice, once as the root and
      // once as viewSecond.
      return new LearnMenuItemSecondBinding((LinearLayout) rootView, flexSecondFunction,
          imgLearnKnowledgeSecondArrow, secondDivider, tvLearnKnowledgeSecondDesc, viewSecond,
          viewSecondMenuFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
