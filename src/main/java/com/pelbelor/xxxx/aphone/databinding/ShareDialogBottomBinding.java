/*
 * Wraps the share_dialog_bottom layout, a LinearLayout root with six required children: five
 * LinearLayout rows and one TextView, shareExit. The inflate overloads inflate the layout and pass
 * its root to bind, which looks the six ids up in a fixed order. bind stops at the first id it
 * cannot find and throws with that id's resource name; otherwise it builds the binding with all
 * six references. getRoot returns the root to place in a container, and the row fields are the
 * views a caller reaches for each option.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ShareDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareDingTalk;

  /**
   * The only TextView among the children; the other five are LinearLayout rows.
   */
  @NonNull
  public final TextView shareExit;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqZone;

  @NonNull
  public final LinearLayout shareWxChart;

  @NonNull
  public final LinearLayout shareWxZone;

  private ShareDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareDingTalk, @NonNull TextView shareExit,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareQqZone,
      @NonNull LinearLayout shareWxChart, @NonNull LinearLayout shareWxZone) {
    this.rootView = rootView;
    this.shareDingTalk = shareDingTalk;
    this.shareExit = shareExit;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareWxChart = shareWxChart;
    this.shareWxZone = shareWxZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root rather than parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.share_dialog_bottom, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the current lookup, and a null result breaks out with id naming it. For example,
    // if share_qq is absent, share_ding_talk and share_exit are found, the third lookup breaks,
    // and the last three ids are never searched.
    missingId: {
      id = R.id.share_ding_talk;
      LinearLayout shareDingTalk = ViewBindings.findChildViewById(rootView, id);
      if (shareDingTalk == null) {
        break missingId;
      }

      id = R.id.share_exit;
      TextView shareExit = ViewBindings.findChildViewById(rootView, id);
      if (shareExit == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      LinearLayout shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_wx_chart;
      LinearLayout shareWxChart = ViewBindings.findChildViewById(rootView, id);
      if (shareWxChart == null) {
        break missingId;
      }

      id = R.id.share_wx_zone;
      LinearLayout shareWxZone = ViewBindings.findChildViewById(rootView, id);
      if (shareWxZone == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ShareDialogBottomBinding((LinearLayout) rootView, shareDingTalk, shareExit,
          shareQq, shareQqZone, shareWxChart, shareWxZone);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
