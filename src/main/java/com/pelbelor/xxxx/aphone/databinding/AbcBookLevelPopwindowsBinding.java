/*
 * Binds the book level pop-up layout: a LinearLayout root holding a LinearLayout and a
 * RecyclerView, each looked up by id. inflate builds the tree, adds it to a parent if asked, and
 * calls bind. bind throws on the first missing child and otherwise returns a binding whose fields
 * are all non-null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AbcBookLevelPopwindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookLevelList;

  @NonNull
  public final RecyclerView rvBookLevelList;

  private AbcBookLevelPopwindowsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookLevelList, @NonNull RecyclerView rvBookLevelList) {
    this.rootView = rootView;
    this.llBookLevelList = llBookLevelList;
    this.rvBookLevelList = rvBookLevelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcBookLevelPopwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcBookLevelPopwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.abc_book_level_popwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcBookLevelPopwindowsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order. If both children are missing, the error names
    // ll_book_level_list, because id still holds the first id.
    missingId: {
      id = R.id.ll_book_level_list;
      LinearLayout llBookLevelList = ViewBindings.findChildViewById(rootView, id);
      if (llBookLevelList == null) {
        break missingId;
      }

      id = R.id.rv_book_level_list;
      RecyclerView rvBookLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookLevelList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AbcBookLevelPopwindowsBinding((LinearLayout) rootView, llBookLevelList,
          rvBookLevelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
