/*
 * Gives typed access to the child views of the activity_pk_prepare layout, so callers do not
 * repeat id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up twenty required children by id and creates the holder only when
 * every one is found. At the first missing child it stops and throws a NullPointerException that
 * carries that id's resource name. The root must be a RelativeLayout, because bind casts it to
 * one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.SearchPathView;

/**
 * Every field is final and is set once in the private constructor, so a binding's references never
 * change after bind returns. Each one points at a view inside the tree under rootView.
 */
public final class ActivityPkPrepareBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the view a caller attaches in order to show
   * the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivHeadAbcVsMe;

  @NonNull
  public final SimpleDraweeView ivHeadAbcVsOther;

  @NonNull
  public final ImageView ivSentenceSel;

  @NonNull
  public final ImageView ivVsAbc;

  @NonNull
  public final ImageView ivWordsSel;

  @NonNull
  public final LinearLayout llPkSel;

  @NonNull
  public final LinearLayout llPkSentence;

  @NonNull
  public final LinearLayout llPkWord;

  @NonNull
  public final SearchPathView mySearch;

  @NonNull
  public final RelativeLayout rlHeadAbcVsMe;

  @NonNull
  public final RelativeLayout rlHeadAbcVsOther;

  @NonNull
  public final RelativeLayout rlPkMatch;

  @NonNull
  public final RelativeLayout rlPkSearch;

  @NonNull
  public final Space spacePkSel;

  @NonNull
  public final ABCTimeTextView tvPkSentenceScore;

  @NonNull
  public final ABCTimeTextView tvPkStart;

  @NonNull
  public final ABCTimeTextView tvPkWordsScore;

  @NonNull
  public final ABCTimeTextView tvVsMeName;

  @NonNull
  public final ABCTimeTextView tvVsOtherName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityPkPrepareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivHeadAbcVsMe, @NonNull SimpleDraweeView ivHeadAbcVsOther,
      @NonNull ImageView ivSentenceSel, @NonNull ImageView ivVsAbc, @NonNull ImageView ivWordsSel,
      @NonNull LinearLayout llPkSel, @NonNull LinearLayout llPkSentence,
      @NonNull LinearLayout llPkWord, @NonNull SearchPathView mySearch,
      @NonNull RelativeLayout rlHeadAbcVsMe, @NonNull RelativeLayout rlHeadAbcVsOther,
      @NonNull RelativeLayout rlPkMatch, @NonNull RelativeLayout rlPkSearch,
      @NonNull Space spacePkSel, @NonNull ABCTimeTextView tvPkSentenceScore,
      @NonNull ABCTimeTextView tvPkStart, @NonNull ABCTimeTextView tvPkWordsScore,
      @NonNull ABCTimeTextView tvVsMeName, @NonNull ABCTimeTextView tvVsOtherName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadAbcVsMe = ivHeadAbcVsMe;
    this.ivHeadAbcVsOther = ivHeadAbcVsOther;
    this.ivSentenceSel = ivSentenceSel;
    this.ivVsAbc = ivVsAbc;
    this.ivWordsSel = ivWordsSel;
    this.llPkSel = llPkSel;
    this.llPkSentence = llPkSentence;
    this.llPkWord = llPkWord;
    this.mySearch = mySearch;
    this.rlHeadAbcVsMe = rlHeadAbcVsMe;
    this.rlHeadAbcVsOther = rlHeadAbcVsOther;
    this.rlPkMatch = rlPkMatch;
    this.rlPkSearch = rlPkSearch;
    this.spacePkSel = spacePkSel;
    this.tvPkSentenceScore = tvPkSentenceScore;
    this.tvPkStart = tvPkStart;
    this.tvPkWordsScore = tvPkWordsScore;
    this.tvVsMeName = tvVsMeName;
    this.tvVsOtherName = tvVsOtherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the view is added by hand below. The parent is still passed
    // so the inflater can build layout params for the root that fit the parent's type.
    View root = inflater.inflate(R.layout.activity_pk_prepare, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so a caller asking to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkPrepareBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, whichever check breaks out, id still holds the
      // view that failed. Lookups run in field order. If tv_pk_start is absent, the first sixteen
      // lookups succeed and the break leaves id equal to R.id.tv_pk_start.
      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // that id. Each null check turns such a result into a break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_vs_me;
      SimpleDraweeView ivHeadAbcVsMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcVsMe == null) {
        break missingId;
      }

      id = R.id.iv_head_abc_vs_other;
      SimpleDraweeView ivHeadAbcVsOther = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAbcVsOther == null) {
        break missingId;
      }

      id = R.id.iv_sentence_sel;
      ImageView ivSentenceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSentenceSel == null) {
        break missingId;
      }

      id = R.id.iv_vs_abc;
      ImageView ivVsAbc = ViewBindings.findChildViewById(rootView, id);
      if (ivVsAbc == null) {
        break missingId;
      }

      id = R.id.iv_words_sel;
      ImageView ivWordsSel = ViewBindings.findChildViewById(rootView, id);
      if (ivWordsSel == null) {
        break missingId;
      }

      id = R.id.ll_pk_sel;
      LinearLayout llPkSel = ViewBindings.findChildViewById(rootView, id);
      if (llPkSel == null) {
        break missingId;
      }

      id = R.id.ll_pk_sentence;
      LinearLayout llPkSentence = ViewBindings.findChildViewById(rootView, id);
      if (llPkSentence == null) {
        break missingId;
      }

      id = R.id.ll_pk_word;
      LinearLayout llPkWord = ViewBindings.findChildViewById(rootView, id);
      if (llPkWord == null) {
        break missingId;
      }

      id = R.id.my_search;
      SearchPathView mySearch = ViewBindings.findChildViewById(rootView, id);
      if (mySearch == null) {
        break missingId;
      }

      id = R.id.rl_head_abc_vs_me;
      RelativeLayout rlHeadAbcVsMe = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAbcVsMe == null) {
        break missingId;
      }

      id = R.id.rl_head_abc_vs_other;
      RelativeLayout rlHeadAbcVsOther = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadAbcVsOther == null) {
        break missingId;
      }

      id = R.id.rl_pk_match;
      RelativeLayout rlPkMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlPkMatch == null) {
        break missingId;
      }

      id = R.id.rl_pk_search;
      RelativeLayout rlPkSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlPkSearch == null) {
        break missingId;
      }

      id = R.id.space_pk_sel;
      Space spacePkSel = ViewBindings.findChildViewById(rootView, id);
      if (spacePkSel == null) {
        break missingId;
      }

      id = R.id.tv_pk_sentence_score;
      ABCTimeTextView tvPkSentenceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkSentenceScore == null) {
        break missingId;
      }

      id = R.id.tv_pk_start;
      ABCTimeTextView tvPkStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStart == null) {
        break missingId;
      }

      id = R.id.tv_pk_words_score;
      ABCTimeTextView tvPkWordsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkWordsScore == null) {
        break missingId;
      }

      id = R.id.tv_vs_me_name;
      ABCTimeTextView tvVsMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVsMeName == null) {
        break missingId;
      }

      id = R.id.tv_vs_other_name;
      ABCTimeTextView tvVsOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVsOtherName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ActivityPkPrepareBinding((RelativeLayout) rootView, ivBack, ivHeadAbcVsMe,
          ivHeadAbcVsOther, ivSentenceSel, ivVsAbc, ivWordsSel, llPkSel, llPkSentence, llPkWord,
          mySearch, rlHeadAbcVsMe, rlHeadAbcVsOther, rlPkMatch, rlPkSearch, spacePkSel,
          tvPkSentenceScore, tvPkStart, tvPkWordsScore, tvVsMeName, tvVsOtherName);
    }
    // Runs only on failure. getResourceName turns the numeric id into its package:type/name form,
    // so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
