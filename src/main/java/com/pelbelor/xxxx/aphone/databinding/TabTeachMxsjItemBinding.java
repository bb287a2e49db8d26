/*
 * Gives typed access to the three children of the tab_teach_mxsj_item layout under a FrameLayout
 * root. Callers get an instance through inflate or bind. bind checks iv_vip, tv_download_num and
 * tv_title in that order and builds the object only when all three are present. Otherwise it
 * throws, naming the first id not found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabTeachMxsjItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as AppCompatTextView, so the view under this id must be that class or a subclass. Any
   * other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDownloadNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TabTeachMxsjItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVip,
      @NonNull AppCompatTextView tvDownloadNum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvDownloadNum = tvDownloadNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTeachMxsjItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTeachMxsjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view equal to the layout root. The parent
    // is added to by hand only when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_teach_mxsj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTeachMxsjItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If tv_download_num is absent, id already holds R.id.tv_download_num when the break happens.
    // The message therefore names it, even though tv_title was never checked.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      AppCompatTextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs last, so missing children are reported before a wrong
      // root class would be.
      return new TabTeachMxsjItemBinding((FrameLayout) rootView, ivVip, tvDownloadNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
