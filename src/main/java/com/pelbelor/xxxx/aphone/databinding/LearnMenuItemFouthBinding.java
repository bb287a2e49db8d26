/*
 * Binds the fourth learn-menu item layout: an AverageLayout and a description TextView found by
 * ID, plus the root LinearLayout. The root is held both as the private rootView and as the public
 * viewFourth. Either inflate overload builds the tree and hands its root to bind. bind checks the
 * two child IDs in order and throws naming the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.widget.AverageLayout;

public final class LearnMenuItemFouthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AverageLayout flexFourthFunction;

  @NonNull
  public final TextView tvLearnKnowledgeFourthDesc;

  @NonNull
  public final LinearLayout viewFourth;

  private LearnMenuItemFouthBinding(@NonNull LinearLayout rootView,
      @NonNull AverageLayout flexFourthFunction, @NonNull TextView tvLearnKnowledgeFourthDesc,
      @NonNull LinearLayout viewFourth) {
    this.rootView = rootView;
    this.flexFourthFunction = flexFourthFunction;
    this.tvLearnKnowledgeFourthDesc = tvLearnKnowledgeFourthDesc;
    this.viewFourth = viewFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMenuItemFouthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container's layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMenuItemFouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment, when requested, is the
    // separate addView step below.
    View root = inflater.inflate(R.layout.learn_menu_item_fouth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMenuItemFouthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Checked first, so when both child views are missing the error names flex_fourth_function,
      // not the description view.
      id = R.id.flex_fourth_function;
      AverageLayout flexFourthFunction = ViewBindings.findChildViewById(rootView, id);
      if (flexFourthFunction == null) {
        break missingId;
      }

      id = R.id.tv_learn_knowledge_fourth_desc;
      TextView tvLearnKnowledgeFourthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnKnowledgeFourthDesc == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so viewFourth is always the same object as
      // getRoot() and needs no ID check.
      LinearLayout viewFourth = (LinearLayout) rootView;

      return new LearnMenuItemFouthBinding((LinearLayout) rootView, flexFourthFunction,
          tvLearnKnowledgeFourthDesc, viewFourth);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
