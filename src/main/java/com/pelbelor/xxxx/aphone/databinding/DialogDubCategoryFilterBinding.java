/*
 * Binds the views of layout dialog_dub_category_filter to typed fields, with a LinearLayout root.
 * inflate builds the view tree, passes its root to bind, and bind finds each required child by id
 * before calling the private constructor. A caller can also skip inflate and hand an already
 * inflated root straight to bind, and every view field ends up set once and non-null because bind
 * either finds all four children or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogDubCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private DialogDubCategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent;
    // parent is still passed so it can supply layout params, and the view is added by hand below.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_dub_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubCategoryFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup breaks out of this block at the first missing view, so only the first absent id
    // is reported, in the order category_recyclerView, empty_space, iv_top, tv_commit.
    missingId: {
      id = R.id.category_recyclerView;
      // The generic result is cast to the declared type, so a view with this id but of another
      // class raises ClassCastException rather than the missing-view error.
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new DialogDubCategoryFilterBinding((LinearLayout) rootView, categoryRecyclerView,
          emptySpace, ivTop, tvCommit);
    }
    // Reached only through a break; a missing iv_top, for example, gives a message ending in
    // id/iv_top, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
