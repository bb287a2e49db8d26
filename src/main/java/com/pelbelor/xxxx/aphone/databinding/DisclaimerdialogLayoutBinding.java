/*
 * Exposes the views of the disclaimerdialog_layout layout as typed fields: a FrameLayout root
 * holding a RecyclerView, four text views and an ImageView. The inflate path creates the tree and
 * calls bind. bind resolves the six children one after another, stops and throws at the first one
 * that is absent, and otherwise passes them all to the private constructor. A caller using the
 * fields can rely on each being non-null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DisclaimerdialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accessChannel;

  @NonNull
  public final RecyclerView disclaimerRecycleView;

  @NonNull
  public final TextView iGotIt;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsGrade;

  private DisclaimerdialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accessChannel, @NonNull RecyclerView disclaimerRecycleView,
      @NonNull TextView iGotIt, @NonNull ImageView ivExit, @NonNull TextView tipsContent,
      @NonNull TextView tipsGrade) {
    this.rootView = rootView;
    this.accessChannel = accessChannel;
    this.disclaimerRecycleView = disclaimerRecycleView;
    this.iGotIt = iGotIt;
    this.ivExit = ivExit;
    this.tipsContent = tipsContent;
    this.tipsGrade = tipsGrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, and bind needs that root as its rootView.
    View root = inflater.inflate(R.layout.disclaimerdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerdialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and end at the first null. If both iv_exit and tips_grade are
    // absent, only iv_exit is named in the exception, because the tips_grade lookup is never
    // reached.
    missingId: {
      id = R.id.access_channel;
      TextView accessChannel = ViewBindings.findChildViewById(rootView, id);
      if (accessChannel == null) {
        break missingId;
      }

      id = R.id.disclaimer_recycleView;
      RecyclerView disclaimerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerRecycleView == null) {
        break missingId;
      }

      id = R.id.i_got_it;
      TextView iGotIt = ViewBindings.findChildViewById(rootView, id);
      if (iGotIt == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_grade;
      TextView tipsGrade = ViewBindings.findChildViewById(rootView, id);
      if (tipsGrade == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new DisclaimerdialogLayoutBinding((FrameLayout) rootView, accessChannel,
          disclaimerRecycleView, iGotIt, ivExit, tipsContent, tipsGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
