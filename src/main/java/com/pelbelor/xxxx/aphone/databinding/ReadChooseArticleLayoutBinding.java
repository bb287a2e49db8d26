/*
 * Binds the read_choose_article_layout layout: a LinearLayout root with a RecyclerView, a plain
 * spacer view, a FrameLayout and an ImageView. inflate creates the tree and forwards it to bind.
 * bind resolves the four children in declaration order and builds a binding only when every one of
 * them is present. If a child is missing, bind reports the first missing id instead.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ReadChooseArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView viewTop;

  private ReadChooseArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull View emptySpace,
      @NonNull FrameLayout flTop, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.emptySpace = emptySpace;
    this.flTop = flTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadChooseArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container means that no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadChooseArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout params resolve; the root is attached below
    // only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.read_choose_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadChooseArticleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block with id still set to the failed view, which the
    // code after it turns into an error message.
    missingId: {
      id = R.id.course_recyclerView;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      // emptySpace is typed as plain View, so any kind of view carrying this id satisfies the
      // lookup.
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ReadChooseArticleLayoutBinding((LinearLayout) rootView, courseRecyclerView,
          emptySpace, flTop, viewTop);
    }
    // A missing fl_top, for example, is reported as com.pelbelor.xxxx.aphone:id/fl_top in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
