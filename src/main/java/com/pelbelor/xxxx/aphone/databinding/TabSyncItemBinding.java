/*
 * Wraps the tab_sync_item layout so callers reach its ten child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads funnel into bind. bind resolves every
 * child by id before any object is built, so an instance either holds all ten views or is never
 * created. The LinearLayout root stays private and is handed out only through getRoot.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so the
 * references stay fixed for the life of the binding.
 */
public final class TabSyncItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before passing it in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgCenter;

  @NonNull
  public final ImageView ivBgDown;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSync2;

  @NonNull
  public final TextView tvTogo;

  /**
   * Only bind calls this, so the non-null promise on every field rests on the lookups done there.
   */
  private TabSyncItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgCenter,
      @NonNull ImageView ivBgDown, @NonNull ImageView ivBgTop, @NonNull ImageView ivComplete,
      @NonNull ImageView ivLine, @NonNull ImageView ivSync, @NonNull ImageView ivVip,
      @NonNull TextView tvSync, @NonNull TextView tvSync2, @NonNull TextView tvTogo) {
    this.rootView = rootView;
    this.ivBgCenter = ivBgCenter;
    this.ivBgDown = ivBgDown;
    this.ivBgTop = ivBgTop;
    this.ivComplete = ivComplete;
    this.ivLine = ivLine;
    this.ivSync = ivSync;
    this.ivVip = ivVip;
    this.tvSync = tvSync;
    this.tvSync2 = tvSync2;
    this.tvTogo = tvTogo;
  }

  /**
   * Narrows the View return type of the interface to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind needs. Passing parent still lets the inflater
    // build matching layout params for the root. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.tab_sync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSyncItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below, with id still holding the id of the missing
    // view. Reaching the return means every lookup succeeded. Lookups run in a fixed order: if
    // iv_bg_down and tv_togo are both absent, only iv_bg_down is reported.
    missingId: {
      id = R.id.iv_bg_center;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but of another class fails with ClassCastException.
      ImageView ivBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCenter == null) {
        break missingId;
      }

      id = R.id.iv_bg_down;
      ImageView ivBgDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDown == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync2;
      TextView tvSync2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSync2 == null) {
        break missingId;
      }

      id = R.id.tv_togo;
      TextView tvTogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTogo == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new TabSyncItemBinding((LinearLayout) rootView, ivBgCenter, ivBgDown, ivBgTop,
          ivComplete, ivLine, ivSync, ivVip, tvSync, tvSync2, tvTogo);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
