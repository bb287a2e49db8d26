/*
 * Binds the book list layout. inflate builds R.layout.activity_abcbook_list and passes the root to
 * bind, which finds six required descendants by id. bind then stores them, with the root cast to
 * LinearLayout, in a new instance. getRoot returns that LinearLayout. Fields never change after
 * construction, and a missing id makes bind throw rather than return.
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
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ActivityAbcbookListBinding implements ViewBinding {
  /**
   * Holds the view given to bind, so the layout's top-level element must be a LinearLayout for the
   * cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGroupUp;

  @NonNull
  public final ImageView ivInfo;

  /**
   * bind requires the view with id ll_book_level to be a RelativeLayout; any other class fails
   * with ClassCastException during the lookup.
   */
  @NonNull
  public final RelativeLayout llBookLevel;

  @NonNull
  public final ABCTimeTextView tvBookLevel;

  @NonNull
  public final ViewPager vpBookList;

  /**
   * Private, so instances come only from bind. It stores the references without checking them,
   * because bind has already confirmed each one.
   */
  private ActivityAbcbookListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGroupUp, @NonNull ImageView ivInfo,
      @NonNull RelativeLayout llBookLevel, @NonNull ABCTimeTextView tvBookLevel,
      @NonNull ViewPager vpBookList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGroupUp = ivGroupUp;
    this.ivInfo = ivInfo;
    this.llBookLevel = llBookLevel;
    this.tvBookLevel = tvBookLevel;
    this.vpBookList = vpBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityAbcbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, and the root is added by hand only when
   * attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAbcbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abcbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbcbookListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // The six lookups run in field order. If ivInfo's id is missing, iv_back and iv_group_up are
    // found, id is left on iv_info at the break, and ll_book_level, tv_book_level and vp_book_list
    // are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_group_up;
      ImageView ivGroupUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupUp == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_book_level;
      RelativeLayout llBookLevel = ViewBindings.findChildViewById(rootView, id);
      if (llBookLevel == null) {
        break missingId;
      }

      id = R.id.tv_book_level;
      ABCTimeTextView tvBookLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLevel == null) {
        break missingId;
      }

      id = R.id.vp_book_list;
      ViewPager vpBookList = ViewBindings.findChildViewById(rootView, id);
      if (vpBookList == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast then checks the root's own class, which no
      // lookup did.
      return new ActivityAbcbookListBinding((LinearLayout) rootView, ivBack, ivGroupUp, ivInfo,
          llBookLevel, tvBookLevel, vpBookList);
    }
    // Resolves the id saved at the break into its resource name, so the NullPointerException
    // message names the first missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
