/*
 * Binds the chinese_word_item_medium layout: inflate builds its tree, and bind picks out two
 * required children by id before returning a binding over the FrameLayout root. ivContent is held
 * as a plain View, so any view class under that id is accepted, while tvContent must be a
 * ChineseFontTextView. If either child is missing, bind throws with the resource name of the first
 * one not found, checking iv_content before tv_content.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class ChineseWordItemMediumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivContent;

  @NonNull
  public final ChineseFontTextView tvContent;

  private ChineseWordItemMediumBinding(@NonNull FrameLayout rootView, @NonNull View ivContent,
      @NonNull ChineseFontTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseWordItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the layout's own top view
    // for bind. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.chinese_word_item_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordItemMediumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because this lookup runs first, a layout lacking both children reports only iv_content.
      id = R.id.iv_content;
      View ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ChineseFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ChineseWordItemMediumBinding((FrameLayout) rootView, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
