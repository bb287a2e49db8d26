/*
 * Wraps the spoken_rank_list_header layout in one object holding fifteen required views. These are
 * a button, a ProgressArc, an ImageView, two RelativeLayouts, a LinearLayout, a Fresco
 * SimpleDraweeView and eight text views. inflate only creates the view tree and optionally
 * attaches it; bind then looks up every id beneath the root, in the order the fields are declared.
 * The first lookup that returns null stops the search and ends in a NullPointerException naming
 * that id, so a binding never exists with a null field. getRoot returns the same LinearLayout that
 * bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class SpokenRankListHeaderBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout there. A root of another type
   * fails the cast instead of giving a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own Button class, not the platform one, so the view with this id must be
   * that class or the cast in bind fails.
   */
  @NonNull
  public final Button btBillboardStart;

  /**
   * Typed as the app's ProgressArc, so the layout must declare that class for this id even though
   * the name starts like an image button's.
   */
  @NonNull
  public final ProgressArc ibBillboardIcon;

  @NonNull
  public final ImageView ivBillboardMedal;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlBillboardIcon;

  /**
   * A Fresco SimpleDraweeView; the view behind this id must be that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView sdvBillboardIcon;

  /**
   * This and the other TextView fields use the app's TextView from ui.normal, not
   * android.widget.TextView, so each matching view in the layout must be of that class.
   */
  @NonNull
  public final TextView tvBillboardCoin;

  @NonNull
  public final TextView tvBillboardDate;

  @NonNull
  public final TextView tvBillboardName;

  @NonNull
  public final TextView tvBillboardPk;

  @NonNull
  public final TextView tvBillboardPrise;

  @NonNull
  public final TextView tvBillboardRanking;

  @NonNull
  public final TextView tvBillboardSchool;

  @NonNull
  public final TextView tvBillboardScore;

  /**
   * Private, so instances come only from bind after all fifteen lookups have succeeded.
   */
  private SpokenRankListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btBillboardStart, @NonNull ProgressArc ibBillboardIcon,
      @NonNull ImageView ivBillboardMedal, @NonNull LinearLayout llOperator,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout rlBillboardIcon,
      @NonNull SimpleDraweeView sdvBillboardIcon, @NonNull TextView tvBillboardCoin,
      @NonNull TextView tvBillboardDate, @NonNull TextView tvBillboardName,
      @NonNull TextView tvBillboardPk, @NonNull TextView tvBillboardPrise,
      @NonNull TextView tvBillboardRanking, @NonNull TextView tvBillboardSchool,
      @NonNull TextView tvBillboardScore) {
    this.rootView = rootView;
    this.btBillboardStart = btBillboardStart;
    this.ibBillboardIcon = ibBillboardIcon;
    this.ivBillboardMedal = ivBillboardMedal;
    this.llOperator = llOperator;
    this.relativeLayout1 = relativeLayout1;
    this.rlBillboardIcon = rlBillboardIcon;
    this.sdvBillboardIcon = sdvBillboardIcon;
    this.tvBillboardCoin = tvBillboardCoin;
    this.tvBillboardDate = tvBillboardDate;
    this.tvBillboardName = tvBillboardName;
    this.tvBillboardPk = tvBillboardPk;
    this.tvBillboardPrise = tvBillboardPrise;
    this.tvBillboardRanking = tvBillboardRanking;
    this.tvBillboardSchool = tvBillboardSchool;
    this.tvBillboardScore = tvBillboardScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpokenRankListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpokenRankListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the addView below is the only place the
    // root joins the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.spoken_rank_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpokenRankListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id, so when the block is left early, id still holds the one
      // that was just not found.
      id = R.id.bt_billboard_start;
      Button btBillboardStart = ViewBindings.findChildViewById(rootView, id);
      if (btBillboardStart == null) {
        break missingId;
      }

      id = R.id.ib_billboard_icon;
      // findChildViewById casts the result to the declared type at this assignment. A view with
      // this id but another class throws ClassCastException instead of being reported as missing.
      ProgressArc ibBillboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibBillboardIcon == null) {
        break missingId;
      }

      id = R.id.iv_billboard_medal;
      ImageView ivBillboardMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboardMedal == null) {
        break missingId;
      }

      id = R.id.ll_operator;
      LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      // Field and variable names follow the id as written, so this one keeps the id's camel-case
      // form.
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_billboard_icon;
      RelativeLayout rlBillboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlBillboardIcon == null) {
        break missingId;
      }

      id = R.id.sdv_billboard_icon;
      SimpleDraweeView sdvBillboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvBillboardIcon == null) {
        break missingId;
      }

      id = R.id.tv_billboard_coin;
      TextView tvBillboardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardCoin == null) {
        break missingId;
      }

      id = R.id.tv_billboard_date;
      TextView tvBillboardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardDate == null) {
        break missingId;
      }

      id = R.id.tv_billboard_name;
      TextView tvBillboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardName == null) {
        break missingId;
      }

      id = R.id.tv_billboard_pk;
      TextView tvBillboardPk = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardPk == null) {
        break missingId;
      }

      id = R.id.tv_billboard_prise;
      TextView tvBillboardPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardPrise == null) {
        break missingId;
      }

      id = R.id.tv_billboard_ranking;
      TextView tvBillboardRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardRanking == null) {
        break missingId;
      }

      id = R.id.tv_billboard_school;
      TextView tvBillboardSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardSchool == null) {
        break missingId;
      }

      id = R.id.tv_billboard_score;
      TextView tvBillboardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardScore == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups returned null.
      return new SpokenRankListHeaderBinding((LinearLayout) rootView, btBillboardStart,
          ibBillboardIcon, ivBillboardMedal, llOperator, relativeLayout1, rlBillboardIcon,
          sdvBillboardIcon, tvBillboardCoin, tvBillboardDate, tvBillboardName, tvBillboardPk,
          tvBillboardPrise, tvBillboardRanking, tvBillboardSchool, tvBillboardScore);
    }
    // With every check in field order, two missing ids such as tv_billboard_name and
    // tv_billboard_score report only tv_billboard_name. getResourceName yields the name in
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
