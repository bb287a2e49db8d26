/*
 * Wraps the root of the unit_words_activity layout and exposes five of its descendant views as
 * final fields, so callers reach them without repeated lookups. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree that
 * already exists. The private constructor is reached only from bind, which either finds every
 * required view or throws, so a returned instance never holds a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class UnitWordsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator cpWords;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final HackyViewPager vpWords;

  private UnitWordsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator cpWords, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBack, @NonNull TextView tvTitleRight, @NonNull HackyViewPager vpWords) {
    this.rootView = rootView;
    this.cpWords = cpWords;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitleRight = tvTitleRight;
    this.vpWords = vpWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that bind received; the narrower return type spares callers
    // a cast from View.
    return rootView;
  }

  @NonNull
  public static UnitWordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitWordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while leaving attachment to the next
    // step; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.unit_words_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitWordsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw below. If
    // tv_back were absent, cp_words and rl_title would be found first, id would still hold
    // tv_back's id, and that name would appear in the message.
    missingId: {
      id = R.id.cp_words;
      CirclePageIndicator cpWords = ViewBindings.findChildViewById(rootView, id);
      if (cpWords == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.vp_words;
      HackyViewPager vpWords = ViewBindings.findChildViewById(rootView, id);
      if (vpWords == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the tree is not a RelativeLayout, even
      // after all five lookups succeeded.
      return new UnitWordsActivityBinding((RelativeLayout) rootView, cpWords, rlTitle, tvBack,
          tvTitleRight, vpWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
