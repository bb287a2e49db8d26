/*
 * Wraps the summer_choose_book_dialog tree, rooted in a LinearLayout, and holds five children as
 * final fields: a plain View, a TagFlowLayout, an ImageView and two android.widget.TextView
 * instances. The inflate overloads feed bind, which resolves the children by id in a fixed order
 * and passes them to the private constructor. Any missing id aborts with a NullPointerException
 * that carries its resource name. A caller therefore either gets a binding with every field set or
 * no binding at all.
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

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.pelbelor.xxxx.aphone.R;

public final class SummerChooseBookDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the base View type, so any kind of view may sit under empty_space without breaking the
   * lookup.
   */
  @NonNull
  public final View emptySpace;

  /**
   * The view under fl_book must be a TagFlowLayout or a subclass; another type fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flBook;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private SummerChooseBookDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View emptySpace, @NonNull TagFlowLayout flBook, @NonNull ImageView ivTop,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.flBook = flBook;
    this.ivTop = ivTop;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummerChooseBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummerChooseBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view, so bind gets the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.summer_choose_book_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummerChooseBookDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // empty_space is checked first, so a tree missing both it and tv_title reports empty_space.
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_book;
      TagFlowLayout flBook = ViewBindings.findChildViewById(rootView, id);
      if (flBook == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even when all five children were found.
      return new SummerChooseBookDialogBinding((LinearLayout) rootView, emptySpace, flBook, ivTop,
          tvCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
