/*
 * Holds typed references to the views of the activity_chinses_famous_reading layout, so callers
 * reach them without looking each one up. A caller either lets inflate build the tree from that
 * layout, or hands an existing tree to bind; both paths end in bind. bind looks up all twelve
 * required children by id in a fixed order and builds the holder only when every one is found.
 * Otherwise it throws, so a returned binding never holds a null view. The root must be a
 * CoordinatorLayout, and getRoot returns it.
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

public final class ActivityChinsesFamousReadingBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed through getRoot, so the ViewBinding
   * contract returns the concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flTitleLayout;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvFamousSentence;

  @NonNull
  public final TextView tvFamousSentenceName;

  @NonNull
  public final TextView tvLearnAccount;

  @NonNull
  public final TextView tvResourceAccount;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityChinsesFamousReadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flTitleLayout,
      @NonNull ImageView imgHead, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView tvBack, @NonNull TextView tvFamousSentence,
      @NonNull TextView tvFamousSentenceName, @NonNull TextView tvLearnAccount,
      @NonNull TextView tvResourceAccount, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flTitleLayout = flTitleLayout;
    this.imgHead = imgHead;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvFamousSentence = tvFamousSentence;
    this.tvFamousSentenceName = tvFamousSentenceName;
    this.tvLearnAccount = tvLearnAccount;
    this.tvResourceAccount = tvResourceAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinsesFamousReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinsesFamousReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_chinses_famous_reading, parent, false);
    // Attaching requires a non-null parent; the root is added by hand only after inflation
    // succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinsesFamousReadingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block, so the code after the block runs
    // only on failure, and the return inside runs only when all twelve views exist.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_title_layout;
      FrameLayout flTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTitleLayout == null) {
        // Checks run in declaration order, so the error names the earliest absent view. For
        // example, if fl_title_layout and img_head are both missing, id stays at
        // R.id.fl_title_layout.
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_famous_sentence;
      TextView tvFamousSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousSentence == null) {
        break missingId;
      }

      id = R.id.tv_famous_sentence_name;
      TextView tvFamousSentenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousSentenceName == null) {
        break missingId;
      }

      id = R.id.tv_learn_account;
      TextView tvLearnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnAccount == null) {
        break missingId;
      }

      id = R.id.tv_resource_account;
      TextView tvResourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is assigned to the app's own TextView class, so a view of another class under
      // tv_title fails here with a ClassCastException.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast succeeds only when the tree's root is a CoordinatorLayout.
      return new ActivityChinsesFamousReadingBinding((CoordinatorLayout) rootView, appBarLayout,
          flTitleLayout, imgHead, recyclerView, swipeRefreshLayout, toolbar, tvBack,
          tvFamousSentence, tvFamousSentenceName, tvLearnAccount, tvResourceAccount, tvTitle);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
