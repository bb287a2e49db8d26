/*
 * Binds the dialog_dub_all_filter layout, a LinearLayout root holding two RecyclerViews, a plain
 * View, an ImageView and two labels. inflate creates the tree without letting the inflater attach
 * it and passes it to bind. bind checks all six views in the order the fields are declared and
 * either builds the binding or throws naming the first missing id. The private constructor only
 * stores what bind found.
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

public final class DialogDubAllFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView degreeRecyclerView;

  @NonNull
  public final RecyclerView durationRecyclerView;

  /**
   * Typed as plain View, so any view class under empty_space satisfies the lookup and cannot fail
   * with a ClassCastException.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvVolume;

  private DialogDubAllFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView degreeRecyclerView, @NonNull RecyclerView durationRecyclerView,
      @NonNull View emptySpace, @NonNull ImageView ivTop, @NonNull TextView tvCommit,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.degreeRecyclerView = degreeRecyclerView;
    this.durationRecyclerView = durationRecyclerView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.tvCommit = tvCommit;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDubAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDubAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind sees the layout root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dub_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDubAllFilterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name a missing one.
    int id;
    missingId: {
      // The recycler ids are looked up first. If degree_recyclerView is absent, the other five
      // lookups are skipped and the message names that id alone.
      id = R.id.degree_recyclerView;
      RecyclerView degreeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (degreeRecyclerView == null) {
        break missingId;
      }

      id = R.id.duration_recyclerView;
      RecyclerView durationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (durationRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_space;
      // This lookup fails only when no child has the empty_space id, since the View type matches
      // any view.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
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

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views. If the layout root is not a
      // LinearLayout, this cast throws ClassCastException.
      return new DialogDubAllFilterBinding((LinearLayout) rootView, degreeRecyclerView,
          durationRecyclerView, emptySpace, ivTop, tvCommit, tvVolume);
    }
    // Reached only through a break. getResourceName gives the readable package:type/entry form of
    // the id that was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
