/*
 * Binds the knowledge mind map screen, rooted in a CoordinatorLayout, to ten typed fields. These
 * include an app bar, a toolbar, a swipe refresh container and a RecyclerView. inflate builds the
 * view tree from its layout resource and hands the root to bind. bind checks each id in turn and
 * either returns a complete binding or throws, naming the first id that was not found. toolbar is
 * the AndroidX widget and tvTitle is the app's own TextView class, so either lookup fails with
 * ClassCastException if the layout uses another type for that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;

public final class MathActivityKnowledgeMindMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  /**
   * tvBack is typed as an ImageView, not a TextView, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvSentence;

  /**
   * Written with its full name because android.widget.TextView is already imported for the other
   * text fields.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private MathActivityKnowledgeMindMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flTitleLayout,
      @NonNull ImageView imgHead, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthor, @NonNull ImageView tvBack, @NonNull TextView tvSentence,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flTitleLayout = flTitleLayout;
    this.imgHead = imgHead;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvBack = tvBack;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathActivityKnowledgeMindMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathActivityKnowledgeMindMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand when attachToParent is true.
    // That case needs a non-null parent.
    View root = inflater.inflate(R.layout.math_activity_knowledge_mind_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathActivityKnowledgeMindMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. This lets one error path
    // report any of the ten.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_title_layout;
      FrameLayout flTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTitleLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup takes its type from this declaration, so a plain android TextView with
      // this id would throw ClassCastException here rather than returning null.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root of any other type throws
      // ClassCastException at this point.
      return new MathActivityKnowledgeMindMapBinding((CoordinatorLayout) rootView, appBarLayout,
          flTitleLayout, imgHead, rvContent, swipeRefreshLayout, toolbar, tvAuthor, tvBack,
          tvSentence, tvTitle);
    }
    // Only the first missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
