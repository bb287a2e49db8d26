/*
 * Holds typed references to seventeen children of the chinese_word_header layout plus its
 * LinearLayout root. The inflate overloads build the tree from that layout and hand it to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only once all
 * seventeen are found. A single absent child makes bind throw instead, so callers never receive a
 * binding with a null field. Two of the children use the app's own view classes,
 * ChineseWordRecycleView and ChineseFontTextView, and each lookup result is assigned straight to
 * its declared type.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ChineseWordRecycleView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class ChineseWordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWordOne;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivSmallPhonetic;

  @NonNull
  public final LinearLayout layoutWordMore;

  @NonNull
  public final LinearLayout layoutWordOne;

  @NonNull
  public final RecyclerView recycleViewMedium;

  @NonNull
  public final ChineseWordRecycleView recycleViewSmall;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvRadicals;

  @NonNull
  public final TextView tvRadicalsLabel;

  @NonNull
  public final TextView tvSmallPhonetic;

  @NonNull
  public final TextView tvStrokeOrder;

  @NonNull
  public final TextView tvStrokes;

  @NonNull
  public final TextView tvStrokesLabel;

  @NonNull
  public final TextView tvStructure;

  @NonNull
  public final ChineseFontTextView tvWordOne;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its parameters follow
   * the same order in which bind finds the views, and each one is stored unchanged.
   */
  private ChineseWordHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWordOne,
      @NonNull ImageView ivCollect, @NonNull ImageView ivPrint, @NonNull ImageView ivSmallPhonetic,
      @NonNull LinearLayout layoutWordMore, @NonNull LinearLayout layoutWordOne,
      @NonNull RecyclerView recycleViewMedium, @NonNull ChineseWordRecycleView recycleViewSmall,
      @NonNull TextView tvPhonetic, @NonNull TextView tvRadicals,
      @NonNull TextView tvRadicalsLabel, @NonNull TextView tvSmallPhonetic,
      @NonNull TextView tvStrokeOrder, @NonNull TextView tvStrokes,
      @NonNull TextView tvStrokesLabel, @NonNull TextView tvStructure,
      @NonNull ChineseFontTextView tvWordOne) {
    this.rootView = rootView;
    this.flWordOne = flWordOne;
    this.ivCollect = ivCollect;
    this.ivPrint = ivPrint;
    this.ivSmallPhonetic = ivSmallPhonetic;
    this.layoutWordMore = layoutWordMore;
    this.layoutWordOne = layoutWordOne;
    this.recycleViewMedium = recycleViewMedium;
    this.recycleViewSmall = recycleViewSmall;
    this.tvPhonetic = tvPhonetic;
    this.tvRadicals = tvRadicals;
    this.tvRadicalsLabel = tvRadicalsLabel;
    this.tvSmallPhonetic = tvSmallPhonetic;
    this.tvStrokeOrder = tvStrokeOrder;
    this.tvStrokes = tvStrokes;
    this.tvStrokesLabel = tvStrokesLabel;
    this.tvStructure = tvStructure;
    this.tvWordOne = tvWordOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent, so the root gets no layout params from a
   * container and is never attached.
   */
  @NonNull
  public static ChineseWordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root pointing at the layout's own top view rather than at parent,
    // which the later cast in bind relies on.
    View root = inflater.inflate(R.layout.chinese_word_header, parent, false);
    // Attaching by hand after inflation gives the same result as the inflater's attach flag while
    // keeping root as the layout view. A true attachToParent with a null parent fails at this
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block. That skips all later lookups and the
    // constructor, and control falls to the error path below.
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the id whose view
      // was null. For example, if iv_print is absent, fl_word_one and iv_collect are found first.
      // Then id becomes R.id.iv_print, the break fires, and the message names iv_print while the
      // fourteen later ids are never checked.
      id = R.id.fl_word_one;
      FrameLayout flWordOne = ViewBindings.findChildViewById(rootView, id);
      if (flWordOne == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.iv_small_phonetic;
      ImageView ivSmallPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPhonetic == null) {
        break missingId;
      }

      id = R.id.layout_word_more;
      LinearLayout layoutWordMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordMore == null) {
        break missingId;
      }

      id = R.id.layout_word_one;
      LinearLayout layoutWordOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordOne == null) {
        break missingId;
      }

      id = R.id.recycleView_medium;
      RecyclerView recycleViewMedium = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewMedium == null) {
        break missingId;
      }

      id = R.id.recycleView_small;
      // The result is typed to the app's custom RecyclerView class. A view of another class under
      // this id fails with ClassCastException on assignment; it does not take the break path.
      ChineseWordRecycleView recycleViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSmall == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_radicals;
      TextView tvRadicals = ViewBindings.findChildViewById(rootView, id);
      if (tvRadicals == null) {
        break missingId;
      }

      id = R.id.tv_radicals_label;
      TextView tvRadicalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRadicalsLabel == null) {
        break missingId;
      }

      id = R.id.tv_small_phonetic;
      TextView tvSmallPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_stroke_order;
      TextView tvStrokeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeOrder == null) {
        break missingId;
      }

      id = R.id.tv_strokes;
      TextView tvStrokes = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokes == null) {
        break missingId;
      }

      id = R.id.tv_strokes_label;
      TextView tvStrokesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokesLabel == null) {
        break missingId;
      }

      id = R.id.tv_structure;
      TextView tvStructure = ViewBindings.findChildViewById(rootView, id);
      if (tvStructure == null) {
        break missingId;
      }

      id = R.id.tv_word_one;
      ChineseFontTextView tvWordOne = ViewBindings.findChildViewById(rootView, id);
      if (tvWordOne == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast assumes the layout's root
      // element is a LinearLayout, and any other root type throws ClassCastException here.
      return new ChineseWordHeaderBinding((LinearLayout) rootView, flWordOne, ivCollect,
          ivPrint, ivSmallPhonetic, layoutWordMore, layoutWordOne, recycleViewMedium,
          recycleViewSmall, tvPhonetic, tvRadicals, tvRadicalsLabel, tvSmallPhonetic,
          tvStrokeOrder, tvStrokes, tvStrokesLabel, tvStructure, tvWordOne);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception message shows which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
