/*
 * Gives typed access to the views of the activity_dictionary_sacrch_result_english layout: a
 * FrameLayout root with a search frame, a large image and the view behind it, a RecyclerView and
 * two text views. Both inflate methods end in bind, and bind can also be used on a root that is
 * already inflated. bind looks up each child by id and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityDictionarySacrchResultEnglishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final View ivBigBg;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSearch;

  private ActivityDictionarySacrchResultEnglishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout frameSearch, @NonNull ImageView ivBig,
      @NonNull View ivBigBg, @NonNull RecyclerView searchRecyclerView, @NonNull TextView tvExit,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.container = container;
    this.frameSearch = frameSearch;
    this.ivBig = ivBig;
    this.ivBigBg = ivBigBg;
    this.searchRecyclerView = searchRecyclerView;
    this.tvExit = tvExit;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySacrchResultEnglishBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySacrchResultEnglishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dictionary_sacrch_result_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySacrchResultEnglishBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before any missing view is reported.
      FrameLayout container = (FrameLayout) rootView;

      // id is set before each lookup so that after an early exit it names the view that was
      // absent; the first missing one in this order is the one reported.
      id = R.id.frame_search;
      FrameLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_big_bg;
      View ivBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBg == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityDictionarySacrchResultEnglishBinding((FrameLayout) rootView, container,
          frameSearch, ivBig, ivBigBg, searchRecyclerView, tvExit, tvSearch);
    }
    // getResourceName gives the id's name in package:id/entry form, for example ending in
    // id/iv_big, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
