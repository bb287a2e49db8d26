/*
 * Wraps the dialog_diandu_pk layout as a ViewBinding by inflating or accepting a root view,
 * looking up twenty-two child views by id, and exposing them as final fields. The constructor is
 * private, so callers go through inflate or bind, and every instance has passed the checks in
 * bind. bind either returns a binding with every field set or throws, naming the first required id
 * it could not find, so no field is ever left null. The layout root must be a FrameLayout, because
 * bind casts it to one.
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
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDianduPkBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind, already cast to FrameLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarRival;

  @NonNull
  public final CircleImageView ivAvatarSelf;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrownRival;

  @NonNull
  public final ImageView ivCrownSelf;

  @NonNull
  public final ImageView ivSuona;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlPkScore;

  @NonNull
  public final CustomRecordSoundView rvRecorder;

  @NonNull
  public final TextView tvAddMoney;

  @NonNull
  public final TextView tvLoseNext;

  @NonNull
  public final TextView tvNameRival;

  @NonNull
  public final TextView tvNameSelf;

  @NonNull
  public final TextView tvPkText;

  @NonNull
  public final TextView tvPlayRival;

  @NonNull
  public final TextView tvPlaySelf;

  /**
   * Unlike the other tv fields, which use the app's TextView class from ui.normal, tvRecord is the
   * platform android.widget.TextView, so code that handles the labels as one type has to allow for
   * it.
   */
  @NonNull
  public final android.widget.TextView tvRecord;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWinNext;

  private DialogDianduPkBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatarRival, @NonNull CircleImageView ivAvatarSelf,
      @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivClose,
      @NonNull ImageView ivCrownRival, @NonNull ImageView ivCrownSelf, @NonNull ImageView ivSuona,
      @NonNull LinearLayout llRecord, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlPkScore, @NonNull CustomRecordSoundView rvRecorder,
      @NonNull TextView tvAddMoney, @NonNull TextView tvLoseNext, @NonNull TextView tvNameRival,
      @NonNull TextView tvNameSelf, @NonNull TextView tvPkText, @NonNull TextView tvPlayRival,
      @NonNull TextView tvPlaySelf, @NonNull android.widget.TextView tvRecord,
      @NonNull TextView tvScore, @NonNull TextView tvWinNext) {
    this.rootView = rootView;
    this.ivAvatarRival = ivAvatarRival;
    this.ivAvatarSelf = ivAvatarSelf;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivClose = ivClose;
    this.ivCrownRival = ivCrownRival;
    this.ivCrownSelf = ivCrownSelf;
    this.ivSuona = ivSuona;
    this.llRecord = llRecord;
    this.rlContent = rlContent;
    this.rlPkScore = rlPkScore;
    this.rvRecorder = rvRecorder;
    this.tvAddMoney = tvAddMoney;
    this.tvLoseNext = tvLoseNext;
    this.tvNameRival = tvNameRival;
    this.tvNameSelf = tvNameSelf;
    this.tvPkText = tvPkText;
    this.tvPlayRival = tvPlayRival;
    this.tvPlaySelf = tvPlaySelf;
    this.tvRecord = tvRecord;
    this.tvScore = tvScore;
    this.tvWinNext = tvWinNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianduPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout parameters
    // from a parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianduPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build fitting layout
    // parameters for the root, and attaching is done by hand below, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_diandu_pk, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogDianduPkBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error below can name a missing one.
    int id;
    // The labelled block works as a forward jump. Each lookup first sets id, then breaks out on
    // null, skipping the return and landing at the error code with id naming the view that failed.
    missingId: {
      id = R.id.iv_avatar_rival;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead.
      CircleImageView ivAvatarRival = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRival == null) {
        break missingId;
      }

      id = R.id.iv_avatar_self;
      CircleImageView ivAvatarSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      // Lookups run in field order. If iv_close were absent, the four lookups before it would
      // succeed, id would be left at R.id.iv_close, and the exception message would end in
      // id/iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_crown_rival;
      ImageView ivCrownRival = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownRival == null) {
        break missingId;
      }

      id = R.id.iv_crown_self;
      ImageView ivCrownSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownSelf == null) {
        break missingId;
      }

      id = R.id.iv_suona;
      ImageView ivSuona = ViewBindings.findChildViewById(rootView, id);
      if (ivSuona == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_pk_score;
      RelativeLayout rlPkScore = ViewBindings.findChildViewById(rootView, id);
      if (rlPkScore == null) {
        break missingId;
      }

      id = R.id.rv_recorder;
      CustomRecordSoundView rvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_add_money;
      TextView tvAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoney == null) {
        break missingId;
      }

      id = R.id.tv_lose_next;
      TextView tvLoseNext = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseNext == null) {
        break missingId;
      }

      id = R.id.tv_name_rival;
      TextView tvNameRival = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRival == null) {
        break missingId;
      }

      id = R.id.tv_name_self;
      TextView tvNameSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSelf == null) {
        break missingId;
      }

      id = R.id.tv_pk_text;
      TextView tvPkText = ViewBindings.findChildViewById(rootView, id);
      if (tvPkText == null) {
        break missingId;
      }

      id = R.id.tv_play_rival;
      TextView tvPlayRival = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRival == null) {
        break missingId;
      }

      id = R.id.tv_play_self;
      TextView tvPlaySelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySelf == null) {
        break missingId;
      }

      id = R.id.tv_record;
      android.widget.TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_win_next;
      TextView tvWinNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWinNext == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. If the layout root is not a
      // FrameLayout, this cast throws ClassCastException rather than the missing-view error.
      return new DialogDianduPkBinding((FrameLayout) rootView, ivAvatarRival, ivAvatarSelf, ivBg1,
          ivBg2, ivClose, ivCrownRival, ivCrownSelf, ivSuona, llRecord, rlContent, rlPkScore,
          rvRecorder, tvAddMoney, tvLoseNext, tvNameRival, tvNameSelf, tvPkText, tvPlayRival,
          tvPlaySelf, tvRecord, tvScore, tvWinNext);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
