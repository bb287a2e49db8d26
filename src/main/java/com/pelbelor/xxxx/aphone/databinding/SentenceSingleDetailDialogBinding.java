/*
 * Wraps the inflated sentence_single_detail_dialog layout, whose root is a LinearLayout, and holds
 * typed references to nineteen of its child views. An instance comes from either inflate overload,
 * which inflates the layout and hands the root to bind, or from calling bind directly on a view
 * that was already inflated. bind resolves every id once, in a fixed order, and either builds the
 * object with every reference filled or throws on the first missing view. No view is looked up
 * again afterwards, so the fields stay tied to this one root for the binding's whole life.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SentenceSingleDetailDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so binding any other root
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAgreeBig;

  @NonNull
  public final ImageView ivAgreeBigGif;

  @NonNull
  public final ImageView ivAgreeGif;

  @NonNull
  public final ImageView ivMeHead;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llMyBottom;

  @NonNull
  public final LinearLayout llOtherBottom;

  @NonNull
  public final LinearLayout llRecordVoice;

  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final RecyclerView rvPersonHead;

  @NonNull
  public final TextView tvAgreeNumber;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPersonNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTop;

  private SentenceSingleDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTop, @NonNull ImageView ivAgree, @NonNull ImageView ivAgreeBig,
      @NonNull ImageView ivAgreeBigGif, @NonNull ImageView ivAgreeGif, @NonNull ImageView ivMeHead,
      @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llMyBottom,
      @NonNull LinearLayout llOtherBottom, @NonNull LinearLayout llRecordVoice,
      @NonNull RelativeLayout rlVoiceBg, @NonNull RecyclerView rvPersonHead,
      @NonNull TextView tvAgreeNumber, @NonNull TextView tvDisc, @NonNull TextView tvFrom,
      @NonNull TextView tvPersonNumber, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivAgree = ivAgree;
    this.ivAgreeBig = ivAgreeBig;
    this.ivAgreeBigGif = ivAgreeBigGif;
    this.ivAgreeGif = ivAgreeGif;
    this.ivMeHead = ivMeHead;
    this.ivPlayStatus = ivPlayStatus;
    this.llMyBottom = llMyBottom;
    this.llOtherBottom = llOtherBottom;
    this.llRecordVoice = llRecordVoice;
    this.rlVoiceBg = rlVoiceBg;
    this.rvPersonHead = rvPersonHead;
    this.tvAgreeNumber = tvAgreeNumber;
    this.tvDisc = tvDisc;
    this.tvFrom = tvFrom;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same root object that bind received, not a copy; adding it to a second parent
   * while it is still attached elsewhere makes addView throw IllegalStateException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce LayoutParams from,
   * so the view gets no LayoutParams until a parent supplies them.
   */
  @NonNull
  public static SentenceSingleDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceSingleDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attach is always
    // false so that inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.sentence_single_detail_dialog, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceSingleDetailDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block with id
    // still holding the failed lookup. Only the first missing view is reported: if tv_from is
    // absent, the first fourteen lookups succeed, the fifteenth breaks, and tv_time and the ids
    // after it are never checked.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_agree_big;
      ImageView ivAgreeBig = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeBig == null) {
        break missingId;
      }

      id = R.id.iv_agree_big_gif;
      ImageView ivAgreeBigGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeBigGif == null) {
        break missingId;
      }

      id = R.id.iv_agree_gif;
      ImageView ivAgreeGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeGif == null) {
        break missingId;
      }

      id = R.id.iv_me_head;
      ImageView ivMeHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMeHead == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_my_bottom;
      LinearLayout llMyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMyBottom == null) {
        break missingId;
      }

      id = R.id.ll_other_bottom;
      LinearLayout llOtherBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBottom == null) {
        break missingId;
      }

      id = R.id.ll_record_voice;
      LinearLayout llRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice_bg;
      RelativeLayout rlVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceBg == null) {
        break missingId;
      }

      id = R.id.rv_person_head;
      RecyclerView rvPersonHead = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonHead == null) {
        break missingId;
      }

      id = R.id.tv_agree_number;
      TextView tvAgreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeNumber == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new SentenceSingleDetailDialogBinding((LinearLayout) rootView, flTop, ivAgree,
          ivAgreeBig, ivAgreeBigGif, ivAgreeGif, ivMeHead, ivPlayStatus, llMyBottom, llOtherBottom,
          llRecordVoice, rlVoiceBg, rvPersonHead, tvAgreeNumber, tvDisc, tvFrom, tvPersonNumber,
          tvTime, tvTitle, viewTop);
    }
    // getResourceName gives the full name in package:type/entry form, so the message says which id
    // was absent; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
