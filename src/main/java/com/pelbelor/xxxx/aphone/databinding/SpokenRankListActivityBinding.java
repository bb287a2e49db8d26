/*
 * Wraps the spoken_rank_list_activity layout in one object, so callers reach its four views
 * through final fields instead of repeated id lookups. Both inflate overloads end in bind. bind
 * looks up each required id under the root in a fixed order and builds the binding only when every
 * view is found. Otherwise it throws, naming the first id that was not found. The root must be a
 * LinearLayout, and getRoot returns that same view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class SpokenRankListActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ibBack;

  @NonNull
  public final TextView tvMonthBillboard;

  @NonNull
  public final TextView tvWeekBillboard;

  @NonNull
  public final ViewPager vpBillboard;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SpokenRankListActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView ibBack,
      @NonNull TextView tvMonthBillboard, @NonNull TextView tvWeekBillboard,
      @NonNull ViewPager vpBillboard) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvMonthBillboard = tvMonthBillboard;
    this.tvWeekBillboard = tvWeekBillboard;
    this.vpBillboard = vpBillboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpokenRankListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpokenRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. False
    // stops the inflater from attaching, so attaching happens once below and only when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.spoken_rank_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpokenRankListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_back;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another type fails here with a ClassCastException rather than giving null.
      TextView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_month_billboard;
      TextView tvMonthBillboard = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBillboard == null) {
        break missingId;
      }

      id = R.id.tv_week_billboard;
      TextView tvWeekBillboard = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBillboard == null) {
        break missingId;
      }

      id = R.id.vp_billboard;
      ViewPager vpBillboard = ViewBindings.findChildViewById(rootView, id);
      if (vpBillboard == null) {
        break missingId;
      }

      return new SpokenRankListActivityBinding((LinearLayout) rootView, ibBack, tvMonthBillboard,
          tvWeekBillboard, vpBillboard);
    }
    // Turns the numeric id into its resource name for the message. A missing vp_billboard gives a
    // name ending in id/vp_billboard. Checks run in field order, so if both tv_week_billboard and
    // vp_billboard are absent, only tv_week_billboard is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
