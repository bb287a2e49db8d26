/*
 * Gives typed access to the two required children of the chinese_word_detail_title layout and to
 * its LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves both children by id and only then calls the private constructor, so a returned binding
 * never holds a null field. getRoot hands back the same view that bind was given.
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

public final class ChineseWordDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeTips;

  @NonNull
  public final TextView tvTypeTips;

  private ChineseWordDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTypeTips, @NonNull TextView tvTypeTips) {
    this.rootView = rootView;
    this.ivTypeTips = ivTypeTips;
    this.tvTypeTips = tvTypeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseWordDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that root is the layout's top view and not the
    // parent, which is what bind expects. The parent still lends its layout params, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.chinese_word_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that came back
      // null, and the message below reports that view.
      id = R.id.iv_type_tips;
      ImageView ivTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_type_tips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; passing bind any other root
      // type throws ClassCastException here.
      return new ChineseWordDetailTitleBinding((LinearLayout) rootView, ivTypeTips, tvTypeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
