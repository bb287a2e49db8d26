/*
 * Binds study_guide_item0, a RelativeLayout-rooted item with nineteen required children. These are
 * ten coin images (iv_coin0 to iv_coin9), the chapter, lock, start point and treasure box images,
 * a FrameLayout under iv_guide_line1, two coin LinearLayouts and two text fields. bind resolves
 * them one by one in field order and breaks out at the first null, leaving id set to that view's
 * id for the error message. The private constructor runs only when all nineteen are present, so
 * every public field of a returned binding is non-null. The coins are separate fields rather than
 * an array, so code that walks them must name each one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class StudyGuideItem0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of ten coin ImageViews. Each has its own id, from iv_coin0 to iv_coin9, and its own
   * lookup in bind.
   */
  @NonNull
  public final ImageView ivCoin0;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivCoin3;

  @NonNull
  public final ImageView ivCoin4;

  @NonNull
  public final ImageView ivCoin5;

  @NonNull
  public final ImageView ivCoin6;

  @NonNull
  public final ImageView ivCoin7;

  @NonNull
  public final ImageView ivCoin8;

  @NonNull
  public final ImageView ivCoin9;

  @NonNull
  public final ImageView ivGuideChapter;

  @NonNull
  public final ImageView ivGuideChapterLock;

  /**
   * Declared as FrameLayout, so the view with id iv_guide_line1 must be a FrameLayout or a
   * subclass; an ImageView under that id would throw ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout ivGuideLine1;

  @NonNull
  public final ImageView ivGuideStartPoint;

  @NonNull
  public final ImageView ivTreasureBox;

  /**
   * Both coin rows are plain LinearLayouts. This class does not tie them to the coin images; any
   * nesting comes from the layout.
   */
  @NonNull
  public final LinearLayout llBottomCoins;

  @NonNull
  public final LinearLayout llTopCoins;

  /**
   * Both text fields use com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView.
   */
  @NonNull
  public final TextView tvChapterScore;

  @NonNull
  public final TextView tvChapterTitle;

  /**
   * The parameters are positional and many share a type, so swapping two ImageView arguments would
   * still compile. bind passes them in field order.
   */
  private StudyGuideItem0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoin0,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivCoin2, @NonNull ImageView ivCoin3,
      @NonNull ImageView ivCoin4, @NonNull ImageView ivCoin5, @NonNull ImageView ivCoin6,
      @NonNull ImageView ivCoin7, @NonNull ImageView ivCoin8, @NonNull ImageView ivCoin9,
      @NonNull ImageView ivGuideChapter, @NonNull ImageView ivGuideChapterLock,
      @NonNull FrameLayout ivGuideLine1, @NonNull ImageView ivGuideStartPoint,
      @NonNull ImageView ivTreasureBox, @NonNull LinearLayout llBottomCoins,
      @NonNull LinearLayout llTopCoins, @NonNull TextView tvChapterScore,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.ivCoin0 = ivCoin0;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivCoin3 = ivCoin3;
    this.ivCoin4 = ivCoin4;
    this.ivCoin5 = ivCoin5;
    this.ivCoin6 = ivCoin6;
    this.ivCoin7 = ivCoin7;
    this.ivCoin8 = ivCoin8;
    this.ivCoin9 = ivCoin9;
    this.ivGuideChapter = ivGuideChapter;
    this.ivGuideChapterLock = ivGuideChapterLock;
    this.ivGuideLine1 = ivGuideLine1;
    this.ivGuideStartPoint = ivGuideStartPoint;
    this.ivTreasureBox = ivTreasureBox;
    this.llBottomCoins = llBottomCoins;
    this.llTopCoins = llTopCoins;
    this.tvChapterScore = tvChapterScore;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGuideItem0Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout params from a parent. Pass the container to the
    // three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGuideItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the item root itself and not the parent.
    // Attaching is then a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_guide_item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGuideItem0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Worked case: if iv_coin3 is the first missing view, coins 0 to 2 are found and break
      // leaves id equal to R.id.iv_coin3. The exception message then ends with id/iv_coin3.
      id = R.id.iv_coin0;
      ImageView ivCoin0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin0 == null) {
        break missingId;
      }

      id = R.id.iv_coin1;
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_coin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_coin3;
      ImageView ivCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin3 == null) {
        break missingId;
      }

      id = R.id.iv_coin4;
      ImageView ivCoin4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin4 == null) {
        break missingId;
      }

      id = R.id.iv_coin5;
      ImageView ivCoin5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin5 == null) {
        break missingId;
      }

      id = R.id.iv_coin6;
      ImageView ivCoin6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin6 == null) {
        break missingId;
      }

      id = R.id.iv_coin7;
      ImageView ivCoin7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin7 == null) {
        break missingId;
      }

      id = R.id.iv_coin8;
      ImageView ivCoin8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin8 == null) {
        break missingId;
      }

      id = R.id.iv_coin9;
      ImageView ivCoin9 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin9 == null) {
        break missingId;
      }

      id = R.id.iv_guide_chapter;
      ImageView ivGuideChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideChapter == null) {
        break missingId;
      }

      id = R.id.iv_guide_chapter_lock;
      ImageView ivGuideChapterLock = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideChapterLock == null) {
        break missingId;
      }

      // Assigning to a FrameLayout local casts the found view, so a wrong type here fails before
      // the remaining six lookups run.
      id = R.id.iv_guide_line1;
      FrameLayout ivGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_start_point;
      ImageView ivGuideStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideStartPoint == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box;
      ImageView ivTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox == null) {
        break missingId;
      }

      id = R.id.ll_bottom_coins;
      LinearLayout llBottomCoins = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCoins == null) {
        break missingId;
      }

      id = R.id.ll_top_coins;
      LinearLayout llTopCoins = ViewBindings.findChildViewById(rootView, id);
      if (llTopCoins == null) {
        break missingId;
      }

      // These are the last two lookups: getting past them means all nineteen ids resolved.
      id = R.id.tv_chapter_score;
      TextView tvChapterScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterScore == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root that is not a RelativeLayout
      // throws ClassCastException only when all children exist.
      return new StudyGuideItem0Binding((RelativeLayout) rootView, ivCoin0, ivCoin1, ivCoin2,
          ivCoin3, ivCoin4, ivCoin5, ivCoin6, ivCoin7, ivCoin8, ivCoin9, ivGuideChapter,
          ivGuideChapterLock, ivGuideLine1, ivGuideStartPoint, ivTreasureBox, llBottomCoins,
          llTopCoins, tvChapterScore, tvChapterTitle);
    }
    // Reached only through break, with id still set to the failed lookup. getResourceName gives
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
