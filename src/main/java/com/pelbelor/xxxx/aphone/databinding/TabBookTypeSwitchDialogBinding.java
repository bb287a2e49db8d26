/*
 * Binds the views of the tab_book_type_switch_dialog layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate methods inflate the layout and pass its root to bind,
 * or a caller can hand an already inflated root straight to bind. bind looks up seven child ids in
 * a fixed order and builds the instance only when every one is present. Otherwise it throws,
 * naming the first missing id. The root must be a LinearLayout, because bind casts it.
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

public final class TabBookTypeSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvTypeBook;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeBook;

  private TabBookTypeSwitchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View emptySpace, @NonNull ImageView ivTop, @NonNull RecyclerView rvType,
      @NonNull RecyclerView rvTypeBook, @NonNull TextView tvCommit, @NonNull TextView tvType,
      @NonNull TextView tvTypeBook) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvType = rvType;
    this.rvTypeBook = rvTypeBook;
    this.tvCommit = tvCommit;
    this.tvType = tvType;
    this.tvTypeBook = tvTypeBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBookTypeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to be
    // resolved against at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBookTypeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs; the parent, if given, still supplies layout params. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.tab_book_type_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBookTypeSwitchDialogBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_space;
      // Only the root's descendants are searched; a null result ends the chain at this id.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rv_type_book;
      RecyclerView rvTypeBook = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeBook == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_book;
      TextView tvTypeBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBook == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type fails with
      // ClassCastException rather than with the missing-id error.
      return new TabBookTypeSwitchDialogBinding((LinearLayout) rootView, emptySpace, ivTop, rvType,
          rvTypeBook, tvCommit, tvType, tvTypeBook);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // empty_space is found but iv_top is not, the message names iv_top, in the package:id/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
