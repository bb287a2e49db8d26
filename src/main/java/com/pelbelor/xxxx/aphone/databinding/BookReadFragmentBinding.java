/*
 * Holds typed references to the eight child views of the book_read_fragment layout under a
 * FrameLayout root. They include the GetWordTextView content view, the FoldTextView, a
 * NestedScrollView, a RelativeLayout, three images and an empty-picture LinearLayout. inflate
 * builds the tree and calls bind. bind resolves every child in a fixed order and returns the
 * binding only when all are present; otherwise it throws naming the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhltime.FoldTextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.GetWordTextView;

public final class BookReadFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyPictureLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final NestedScrollView scrollViewParent;

  @NonNull
  public final GetWordTextView tvContext;

  @NonNull
  public final FoldTextView tvMove;

  private BookReadFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyPictureLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMove, @NonNull ImageView ivRight, @NonNull RelativeLayout rlMove,
      @NonNull NestedScrollView scrollViewParent, @NonNull GetWordTextView tvContext,
      @NonNull FoldTextView tvMove) {
    this.rootView = rootView;
    this.emptyPictureLayout = emptyPictureLayout;
    this.ivLeft = ivLeft;
    this.ivMove = ivMove;
    this.ivRight = ivRight;
    this.rlMove = rlMove;
    this.scrollViewParent = scrollViewParent;
    this.tvContext = tvContext;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only contributes layout params. The
    // returned root is added to parent afterwards only on request; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.book_read_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block with id
    // unchanged. That makes the exception below name the first missing child. For example, if
    // iv_move and tv_move are both absent, only iv_move is reported, because it is searched
    // earlier.
    missingId: {
      id = R.id.empty_picture_layout;
      LinearLayout emptyPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyPictureLayout == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_move;
      RelativeLayout rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.scroll_view_parent;
      NestedScrollView scrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewParent == null) {
        break missingId;
      }

      // findChildViewById returns a type inferred from the assignment. A view found with this id
      // but of another class fails with ClassCastException here, not through the missing-id path.
      id = R.id.tv_context;
      GetWordTextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_move;
      FoldTextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups succeed. A root of another
      // type therefore passes every search and fails here.
      return new BookReadFragmentBinding((FrameLayout) rootView, emptyPictureLayout, ivLeft, ivMove,
          ivRight, rlMove, scrollViewParent, tvContext, tvMove);
    }
    // getResourceName gives the id's package:type/name form, so the exception text identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
