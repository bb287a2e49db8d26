/*
 * Binds the activity_abctime_read_result layout to typed final fields: two ImageViews, ten
 * StarView fields, a title bar and a ViewPager. The inflate methods build the tree from that
 * layout and hand its root to bind. bind looks up each of the fourteen children by id and
 * constructs the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id not found. getRoot returns the RelativeLayout root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.StarView;

public final class ActivityAbctimeReadResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordPlay;

  /**
   * The star fields are ordered by the lexicographic order of their ids, so star10 follows star1
   * and precedes star2. The constructor and bind use the same order.
   */
  @NonNull
  public final StarView star1;

  @NonNull
  public final StarView star10;

  @NonNull
  public final StarView star2;

  @NonNull
  public final StarView star3;

  @NonNull
  public final StarView star4;

  @NonNull
  public final StarView star5;

  @NonNull
  public final StarView star6;

  @NonNull
  public final StarView star7;

  @NonNull
  public final StarView star8;

  @NonNull
  public final StarView star9;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  @NonNull
  public final ViewPager vpPage;

  /**
   * Only bind calls this, after all fourteen views have been found. The argument order must match
   * the call at the end of bind.
   */
  private ActivityAbctimeReadResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecordPlay, @NonNull StarView star1,
      @NonNull StarView star10, @NonNull StarView star2, @NonNull StarView star3,
      @NonNull StarView star4, @NonNull StarView star5, @NonNull StarView star6,
      @NonNull StarView star7, @NonNull StarView star8, @NonNull StarView star9,
      @NonNull ABCTimeTitleBar titleBar, @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivRecordPlay = ivRecordPlay;
    this.star1 = star1;
    this.star10 = star10;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
    this.star9 = star9;
    this.titleBar = titleBar;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbctimeReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbctimeReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs. When attaching is requested, it is done separately below.
    View root = inflater.inflate(R.layout.activity_abctime_read_result, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbctimeReadResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block, past the return. The code after the block
    // therefore runs only when some view was missing.
    missingId: {
      // Assigning id before each lookup keeps the id of the failing view available after a break.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      ImageView ivRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.star_1;
      StarView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      // For example, if star_10 and star_3 were both missing, the exception names only star_10,
      // because the search stops at the first miss.
      id = R.id.star_10;
      StarView star10 = ViewBindings.findChildViewById(rootView, id);
      if (star10 == null) {
        break missingId;
      }

      id = R.id.star_2;
      StarView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      StarView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      StarView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      StarView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_6;
      StarView star6 = ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.star_7;
      StarView star7 = ViewBindings.findChildViewById(rootView, id);
      if (star7 == null) {
        break missingId;
      }

      id = R.id.star_8;
      StarView star8 = ViewBindings.findChildViewById(rootView, id);
      if (star8 == null) {
        break missingId;
      }

      id = R.id.star_9;
      StarView star9 = ViewBindings.findChildViewById(rootView, id);
      if (star9 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_page;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityAbctimeReadResultBinding((RelativeLayout) rootView, ivPlay, ivRecordPlay,
          star1, star10, star2, star3, star4, star5, star6, star7, star8, star9, titleBar, vpPage);
    }
    // getResourceName turns the missing numeric id into a package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
