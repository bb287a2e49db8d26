/*
 * Holds typed references to the views of the activity_word_handwriting layout so callers reach
 * each one without repeated lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. When every lookup
 * succeeds, the views go to the private constructor and are stored once in final fields, and
 * getRoot returns the root, which must be a RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvovan.android.RecoInkView.InkView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.signature.SignaturePad;

/**
 * Fields are final and set only by the private constructor, which only bind calls, so an instance
 * never changes after it is created.
 */
public final class ActivityWordHandwritingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRewrite;

  @NonNull
  public final InkView inkView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final LinearLayout llWords;

  /**
   * Declared as a LinearLayout, so the view bound to the rl_result id must be of that type.
   */
  @NonNull
  public final LinearLayout rlResult;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCurrentPage;

  /**
   * Declared as the app's EditText rather than its TextView, unlike the other tv fields.
   */
  @NonNull
  public final EditText tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPage;

  private ActivityWordHandwritingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnRewrite, @NonNull InkView inkView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMark, @NonNull ImageView ivRight,
      @NonNull ImageView ivSpeaker, @NonNull RelativeLayout llHead, @NonNull LinearLayout llWords,
      @NonNull LinearLayout rlResult, @NonNull RecyclerView rvWords,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvAnswer,
      @NonNull TextView tvCurrentPage, @NonNull EditText tvResult, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPage) {
    // The constructor only assigns and makes no null check, so the non-null guarantee on each
    // field rests on bind having rejected every missing view first.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRewrite = btnRewrite;
    this.inkView = inkView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivMark = ivMark;
    this.ivRight = ivRight;
    this.ivSpeaker = ivSpeaker;
    this.llHead = llHead;
    this.llWords = llWords;
    this.rlResult = rlResult;
    this.rvWords = rvWords;
    this.signaturePad = signaturePad;
    this.tvAnswer = tvAnswer;
    this.tvCurrentPage = tvCurrentPage;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvTotalPage = tvTotalPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordHandwritingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordHandwritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because with true the inflater
    // would return the parent rather than the layout's own root, and bind needs that root. A
    // non-null parent still supplies layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_word_handwriting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordHandwritingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still holds the value that was not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic, so a view found under this id with a different type fails
      // here with ClassCastException, not with the missing-view error below.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_rewrite;
      Button btnRewrite = ViewBindings.findChildViewById(rootView, id);
      if (btnRewrite == null) {
        break missingId;
      }

      id = R.id.ink_view;
      InkView inkView = ViewBindings.findChildViewById(rootView, id);
      if (inkView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.rl_result;
      LinearLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rv_words;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      EditText tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. If the bound root is not a
      // RelativeLayout, the cast throws ClassCastException.
      return new ActivityWordHandwritingBinding((RelativeLayout) rootView, btnNext, btnRewrite,
          inkView, ivBack, ivLeft, ivMark, ivRight, ivSpeaker, llHead, llWords, rlResult, rvWords,
          signaturePad, tvAnswer, tvCurrentPage, tvResult, tvTitle, tvTotalPage);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/btn_next when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at binding time, stops a null view from surfacing later, when one of the
    // fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
