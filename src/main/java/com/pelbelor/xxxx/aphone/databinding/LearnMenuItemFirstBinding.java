/*
 * Binds the first learn-menu item layout, exposing an AverageLayout, a description text and two
 * nested LinearLayouts as public final fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds each child by ID in a fixed order, then either builds the
 * binding from all four or throws naming the first ID it could not find. The root is kept
 * privately and returned by getRoot.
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

public final class LearnMenuItemFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AverageLayout flexFirstFunction;

  @NonNull
  public final TextView tvLearnKnowledgeFirstDesc;

  @NonNull
  public final LinearLayout viewFirstContent;

  @NonNull
  public final LinearLayout viewFirstMenuFunction;

  private LearnMenuItemFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AverageLayout flexFirstFunction, @NonNull TextView tvLearnKnowledgeFirstDesc,
      @NonNull LinearLayout viewFirstContent, @NonNull LinearLayout viewFirstMenuFunction) {
    this.rootView = rootView;
    this.flexFirstFunction = flexFirstFunction;
    this.tvLearnKnowledgeFirstDesc = tvLearnKnowledgeFirstDesc;
    this.viewFirstContent = viewFirstContent;
    this.viewFirstMenuFunction = viewFirstMenuFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMenuItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnMenuItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container without adding it; the add is done explicitly, and only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.learn_menu_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnMenuItemFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // findChildViewById is generic and returns the type the assignment asks for, so a view with
      // this ID that is not an AverageLayout fails with ClassCastException here.
      id = R.id.flex_first_function;
      AverageLayout flexFirstFunction = ViewBindings.findChildViewById(rootView, id);
      if (flexFirstFunction == null) {
        break missingId;
      }

      id = R.id.tv_learn_knowledge_first_desc;
      TextView tvLearnKnowledgeFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnKnowledgeFirstDesc == null) {
        break missingId;
      }

      id = R.id.view_first_content;
      LinearLayout viewFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstContent == null) {
        break missingId;
      }

      id = R.id.view_first_menu_function;
      LinearLayout viewFirstMenuFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstMenuFunction == null) {
        break missingId;
      }

      // All four views exist at this point; rootView itself is cast, since the layout root is
      // expected to be a LinearLayout.
      return new LearnMenuItemFirstBinding((LinearLayout) rootView, flexFirstFunction,
          tvLearnKnowledgeFirstDesc, viewFirstContent, viewFirstMenuFunction);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null; for example
    // R.id.view_first_content if the first two views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
