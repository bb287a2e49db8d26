/*
 * Wraps the inflated dub_header layout, a LinearLayout root with twelve required children: two
 * LinearLayouts, a RatingBar, two RecyclerViews and seven of the app's TextViews. inflate creates
 * the view tree from the layout resource and passes its root to bind, which can also be used on a
 * view inflated elsewhere. bind resolves every child by id in declaration order and then calls the
 * private constructor, so a built instance holds all twelve views; if any is missing it throws
 * instead.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Holds only references to views in one inflated tree; it keeps no other state and performs no
 * lookups after bind returns.
 */
public final class DubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDifficulty;

  @NonNull
  public final LinearLayout llSeries;

  @NonNull
  public final RatingBar rbDifficulty;

  /**
   * Both lists are only located here; this binding sets no adapter or layout manager, so the
   * caller must attach them before the lists can show items.
   */
  @NonNull
  public final RecyclerView rvDubSeries;

  @NonNull
  public final RecyclerView rvFinished;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDubContent;

  @NonNull
  public final TextView tvDubNum;

  @NonNull
  public final TextView tvDubTitle;

  @NonNull
  public final TextView tvSeriesNum;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final TextView viewNoDubList;

  private DubHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDifficulty,
      @NonNull LinearLayout llSeries, @NonNull RatingBar rbDifficulty,
      @NonNull RecyclerView rvDubSeries, @NonNull RecyclerView rvFinished,
      @NonNull TextView tvCopyright, @NonNull TextView tvDubContent, @NonNull TextView tvDubNum,
      @NonNull TextView tvDubTitle, @NonNull TextView tvSeriesNum, @NonNull TextView tvSeriesTitle,
      @NonNull TextView viewNoDubList) {
    this.rootView = rootView;
    this.llDifficulty = llDifficulty;
    this.llSeries = llSeries;
    this.rbDifficulty = rbDifficulty;
    this.rvDubSeries = rvDubSeries;
    this.rvFinished = rvFinished;
    this.tvCopyright = tvCopyright;
    this.tvDubContent = tvDubContent;
    this.tvDubNum = tvDubNum;
    this.tvDubTitle = tvDubTitle;
    this.tvSeriesNum = tvSeriesNum;
    this.tvSeriesTitle = tvSeriesTitle;
    this.viewNoDubList = viewNoDubList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams without the root being attached, so the
    // inflater returns the header root itself rather than the parent, and bind receives the view
    // it expects.
    View root = inflater.inflate(R.layout.dub_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Twelve children are checked; for example, if rv_finished is absent, the first four lookups
    // succeed, id is left as R.id.rv_finished, and the seven later views are never searched.
    missingId: {
      id = R.id.ll_difficulty;
      LinearLayout llDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (llDifficulty == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.rb_difficulty;
      RatingBar rbDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rbDifficulty == null) {
        break missingId;
      }

      id = R.id.rv_dub_series;
      RecyclerView rvDubSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvDubSeries == null) {
        break missingId;
      }

      id = R.id.rv_finished;
      RecyclerView rvFinished = ViewBindings.findChildViewById(rootView, id);
      if (rvFinished == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_dub_content;
      TextView tvDubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDubContent == null) {
        break missingId;
      }

      id = R.id.tv_dub_num;
      TextView tvDubNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDubNum == null) {
        break missingId;
      }

      id = R.id.tv_dub_title;
      TextView tvDubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDubTitle == null) {
        break missingId;
      }

      id = R.id.tv_series_num;
      TextView tvSeriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesNum == null) {
        break missingId;
      }

      id = R.id.tv_series_title;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      id = R.id.view_no_dub_list;
      TextView viewNoDubList = ViewBindings.findChildViewById(rootView, id);
      if (viewNoDubList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast needs rootView to be the layout's
      // LinearLayout root, else ClassCastException.
      return new DubHeaderBinding((LinearLayout) rootView, llDifficulty, llSeries, rbDifficulty,
          rvDubSeries, rvFinished, tvCopyright, tvDubContent, tvDubNum, tvDubTitle, tvSeriesNum,
          tvSeriesTitle, viewNoDubList);
    }
    // getResourceName maps the numeric id back to its package:type/name string so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
