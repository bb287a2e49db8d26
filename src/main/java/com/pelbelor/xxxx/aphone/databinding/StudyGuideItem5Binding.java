/*
 * Wraps an inflated study_guide_item5 view tree, whose root must be a RelativeLayout, in an object
 * that holds nineteen typed child views as final fields. Control runs from either inflate overload
 * into bind, which looks up each child by id under the root and passes them all to the private
 * constructor. bind can also be called on its own for a tree inflated some other way. The fields
 * are set once and never reassigned, so a binding stays tied to the one tree it was built from. A
 * missing child stops construction with a NullPointerException, so no binding is ever returned
 * with a null field.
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

public final class StudyGuideItem5Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivCoin0 through ivCoin9 are ten separate fields, each filled by its own lookup in bind, so
   * adding or removing one means changing the field, the constructor parameter, the assignment,
   * the lookup and the constructor call together.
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
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivGuideChapter;

  @NonNull
  public final ImageView ivGuideChapterLock;

  /**
   * Named with an iv prefix but declared and looked up as a FrameLayout; the view under
   * iv_guide_line1 must be a FrameLayout, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout ivGuideLine1;

  @NonNull
  public final ImageView ivTreasureBox;

  @NonNull
  public final LinearLayout llBottomCoins;

  @NonNull
  public final LinearLayout llTopCoins;

  /**
   * This TextView is the project's com.pelbelor.xxxx.aphone.ui.normal.TextView, not
   * android.widget.TextView, so the views under tv_chapter_score and tv_chapter_title must be
   * instances of that class.
   */
  @NonNull
  public final TextView tvChapterScore;

  @NonNull
  public final TextView tvChapterTitle;

  /**
   * Private, so a binding can only come from bind, which has already confirmed that every argument
   * is non-null.
   */
  private StudyGuideItem5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoin0,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivCoin2, @NonNull ImageView ivCoin3,
      @NonNull ImageView ivCoin4, @NonNull ImageView ivCoin5, @NonNull ImageView ivCoin6,
      @NonNull ImageView ivCoin7, @NonNull ImageView ivCoin8, @NonNull ImageView ivCoin9,
      @NonNull ImageView ivFlag, @NonNull ImageView ivGuideChapter,
      @NonNull ImageView ivGuideChapterLock, @NonNull FrameLayout ivGuideLine1,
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
    this.ivFlag = ivFlag;
    this.ivGuideChapter = ivGuideChapter;
    this.ivGuideChapterLock = ivGuideChapterLock;
    this.ivGuideLine1 = ivGuideLine1;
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
  public static StudyGuideItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container at inflation and
    // is not attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGuideItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with true returns the
    // parent rather than the inflated root, and bind needs the root; the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.study_guide_item5, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout; a tree with every child present under another
   * root type fails at the cast in the return with a ClassCastException, not a
   * NullPointerException.
   */
  @NonNull
  public static StudyGuideItem5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both iv_coin3 and iv_flag are absent, the exception
      // names iv_coin3.
      id = R.id.iv_coin0;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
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

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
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

      id = R.id.iv_guide_line1;
      FrameLayout ivGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine1 == null) {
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

      return new StudyGuideItem5Binding((RelativeLayout) rootView, ivCoin0, ivCoin1, ivCoin2,
          ivCoin3, ivCoin4, ivCoin5, ivCoin6, ivCoin7, ivCoin8, ivCoin9, ivFlag, ivGuideChapter,
          ivGuideChapterLock, ivGuideLine1, ivTreasureBox, llBottomCoins, llTopCoins,
          tvChapterScore, tvChapterTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
