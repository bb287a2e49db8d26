/*
 * Binds R.layout.score_star_ft into final fields under a FrameLayout root: two text buttons of the
 * app's own TextView type, an ImageView, four ShineButton stars and three LinearLayout containers.
 * Both inflate overloads inflate the layout and pass its root to bind, which resolves all ten
 * children by id in a fixed order and only then constructs the binding. Any absent id ends in a
 * NullPointerException naming it. Holders of the binding reach the views through the fields
 * without further lookups.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.shinebutton.ShineButton;

/**
 * Binding for R.layout.score_star_ft, rooted at a FrameLayout. TextView here is
 * com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView.
 */
public final class ScoreStarFtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btNegative;

  @NonNull
  public final TextView btPositive;

  @NonNull
  public final ImageView ibStarTxt;

  /**
   * ivStar1 to ivStar4 are four separate fields. Each id must be declared as a ShineButton in the
   * layout, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ShineButton ivStar1;

  @NonNull
  public final ShineButton ivStar2;

  @NonNull
  public final ShineButton ivStar3;

  @NonNull
  public final ShineButton ivStar4;

  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final LinearLayout llStars;

  /**
   * Parameter order matches field order; bind passes the root first and then the ten children in
   * this order.
   */
  private ScoreStarFtBinding(@NonNull FrameLayout rootView, @NonNull TextView btNegative,
      @NonNull TextView btPositive, @NonNull ImageView ibStarTxt, @NonNull ShineButton ivStar1,
      @NonNull ShineButton ivStar2, @NonNull ShineButton ivStar3, @NonNull ShineButton ivStar4,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llContext,
      @NonNull LinearLayout llStars) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.ibStarTxt = ibStarTxt;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.llBottomButtons = llBottomButtons;
    this.llContext = llContext;
    this.llStars = llStars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreStarFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreStarFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params for the FrameLayout root; the inflater
    // never attaches it and leaves that to the branch below.
    View root = inflater.inflate(R.layout.score_star_ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreStarFtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_negative;
      // Assigning to the app's TextView type means an android.widget.TextView declared under
      // bt_negative would fail here with ClassCastException.
      TextView btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      TextView btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.ib_star_txt;
      ImageView ibStarTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibStarTxt == null) {
        break missingId;
      }

      // The four star lookups run in number order, so a layout missing iv_star2 and iv_star4
      // reports only iv_star2.
      id = R.id.iv_star1;
      ShineButton ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ShineButton ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ShineButton ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ShineButton ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all ten lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ScoreStarFtBinding((FrameLayout) rootView, btNegative, btPositive, ibStarTxt,
          ivStar1, ivStar2, ivStar3, ivStar4, llBottomButtons, llContext, llStars);
    }
    // id still holds the failing lookup's id. For example, it is R.id.ll_context if the first
    // seven were found, and getResourceName turns it into a name ending in id/ll_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
