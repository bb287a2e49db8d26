/*
 * Binds the third learn-menu item layout: an AverageLayout, a description TextView and a nested
 * menu LinearLayout found by ID, plus the root exposed as viewThird. inflate builds the tree from
 * the layout resource and hands its root to bind. bind resolves the three children in order and
 * returns a binding only when all are present, otherwise throwing with the first missing ID.
 * getRoot and viewThird return the same LinearLayout.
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

public final class LearnMenuItemThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AverageLayout flexThirdFunction;

  @NonNull
  public final TextView tvLearnKnowledgeThirdDesc;

  @NonNull
  public final LinearLayout viewThird;

  @NonNull
  public final LinearLayout viewThirdMenuFunction;

  private LearnMenuItemThirdBinding(@NonNull LinearLayout rootView,
      @NonNull AverageLayout flexThirdFunction, @NonNull TextView tvLearnKnowledgeThirdDesc,
      @NonNull LinearLayout viewThird, @NonNull LinearLayout viewThirdMenuFunction) {
    this.rootView = rootView;
    this.flexThirdFunction = flexThirdFunction;
    this.tvLearnKnowledgeThirdDesc = tvLearnKnowledgeThirdDesc;
    this.viewThird = viewThird;
    this.viewThirdMenuFunction = viewThirdMenuFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMenuItemThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMenuItemThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the tree is attached separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.learn_menu_item_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMenuItemThirdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // IDs are tried in declaration order: flex_third_function, then the description text, then
      // the menu container, so the exception reports the earliest absent one.
      id = R.id.flex_third_function;
      AverageLayout flexThirdFunction = ViewBindings.findChildViewById(rootView, id);
      if (flexThirdFunction == null) {
        break missingId;
      }

      id = R.id.tv_learn_knowledge_third_desc;
      TextView tvLearnKnowledgeThirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnKnowledgeThirdDesc == null) {
        break missingId;
      }

      // The root doubles as viewThird, so this step cannot fail for lack of a view; only the cast
      // can fail, with ClassCastException.
      LinearLayout viewThird = (LinearLayout) rootView;

      id = R.id.view_third_menu_function;
      LinearLayout viewThirdMenuFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdMenuFunction == null) {
        break missingId;
      }

      return new LearnMenuItemThirdBinding((LinearLayout) rootView, flexThirdFunction,
          tvLearnKnowledgeThirdDesc, viewThird, viewThirdMenuFunction);
    }
    // The name is resolved from rootView's resources, so it reads like
    // package:id/view_third_menu_function when only the container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
