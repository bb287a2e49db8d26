/*
 * Wraps the spoken_rank_list_view_item layout in one object holding thirteen required views
 * beneath a LinearLayout root. Many of its ids are the same as those in the header binding;
 * rl_sort appears only here. inflate creates the tree and optionally attaches it, then bind looks
 * up each id in field order and stops at the first one not found. At that point a
 * NullPointerException names the id, so a returned binding never has a null field. The inflate
 * overloads can be used to build a row and its fields in one call.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class SpokenRankListViewItemBinding implements ViewBinding {
  /**
   * Same object as the view given to bind. bind casts it to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ProgressArc; the view with this id must be that class or the cast in bind
   * fails.
   */
  @NonNull
  public final ProgressArc ibBillboardIcon;

  @NonNull
  public final ImageView ivBillboardMedal;

  @NonNull
  public final RelativeLayout rlBillboardIcon;

  /**
   * The one id in this binding that has no matching field in the header binding; it must still be
   * present, or bind throws.
   */
  @NonNull
  public final RelativeLayout rlSort;

  /**
   * A Fresco SimpleDraweeView; a view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final SimpleDraweeView sdvBillboardIcon;

  /**
   * This and the other TextView fields are the app's TextView from ui.normal, not the platform
   * widget.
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
   * Private, so instances come only from bind once all thirteen lookups have returned non-null
   * views.
   */
  private SpokenRankListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressArc ibBillboardIcon, @NonNull ImageView ivBillboardMedal,
      @NonNull RelativeLayout rlBillboardIcon, @NonNull RelativeLayout rlSort,
      @NonNull SimpleDraweeView sdvBillboardIcon, @NonNull TextView tvBillboardCoin,
      @NonNull TextView tvBillboardDate, @NonNull TextView tvBillboardName,
      @NonNull TextView tvBillboardPk, @NonNull TextView tvBillboardPrise,
      @NonNull TextView tvBillboardRanking, @NonNull TextView tvBillboardSchool,
      @NonNull TextView tvBillboardScore) {
    this.rootView = rootView;
    this.ibBillboardIcon = ibBillboardIcon;
    this.ivBillboardMedal = ivBillboardMedal;
    this.rlBillboardIcon = rlBillboardIcon;
    this.rlSort = rlSort;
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
  public static SpokenRankListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpokenRankListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. False keeps the inflater from attaching,
    // so the root joins the parent once, below, and only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.spoken_rank_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpokenRankListViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing each id before its lookup is what lets the code after the block name the id that
      // failed.
      id = R.id.ib_billboard_icon;
      // findChildViewById casts to the declared type at this assignment. A view with the right id
      // but the wrong class throws ClassCastException instead of being reported as missing.
      ProgressArc ibBillboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibBillboardIcon == null) {
        break missingId;
      }

      id = R.id.iv_billboard_medal;
      ImageView ivBillboardMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboardMedal == null) {
        break missingId;
      }

      id = R.id.rl_billboard_icon;
      RelativeLayout rlBillboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlBillboardIcon == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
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

      // Reached only when every one of the thirteen checks above found a view.
      return new SpokenRankListViewItemBinding((LinearLayout) rootView, ibBillboardIcon,
          ivBillboardMedal, rlBillboardIcon, rlSort, sdvBillboardIcon, tvBillboardCoin,
          tvBillboardDate, tvBillboardName, tvBillboardPk, tvBillboardPrise, tvBillboardRanking,
          tvBillboardSchool, tvBillboardScore);
    }
    // Checks run in field order, so if rl_sort and tv_billboard_score are both absent, only
    // rl_sort is named. getResourceName turns the numeric id into its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
