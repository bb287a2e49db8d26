/*
 * Wraps the sentences_rank_fragment_layout layout, a FrameLayout root with one required
 * RecyclerView, rv_rank_fragment. The inflate overloads inflate the layout and hand the root to
 * bind, which finds the list. bind then returns a binding holding both views, or throws naming the
 * id it could not find. The RecyclerView reference is fixed once bound, and getRoot returns the
 * root for attaching to a screen.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SentencesRankFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRankFragment;

  private SentencesRankFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRankFragment) {
    this.rootView = rootView;
    this.rvRankFragment = rvRankFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentencesRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentencesRankFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams only; attaching is left to addView so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.sentences_rank_fragment_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentencesRankFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_rank_fragment;
      RecyclerView rvRankFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvRankFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SentencesRankFragmentLayoutBinding((FrameLayout) rootView, rvRankFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
