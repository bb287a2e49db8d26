/*
 * Holds typed references to the views of the activity_word_preview layout. Either inflate overload
 * inflates that layout and passes the root to bind. bind finds each of seven required children by
 * id, throws with the resource name of the first one it cannot find, and otherwise stores them
 * all, with the root cast to RelativeLayout. After construction, the fields and the root returned
 * by getRoot never change.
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

import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Only bind creates instances, through the private constructor, so every public field is
 * guaranteed non-null.
 */
public final class ActivityWordPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartDictation;

  /**
   * Declared with the view pager indicator library's CirclePageIndicator type, so the layout must
   * use that class under cpi_point.
   */
  @NonNull
  public final CirclePageIndicator cpiPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpWords;

  /**
   * Assigns only, and relies on bind for the null checks.
   */
  private ActivityWordPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartDictation, @NonNull CirclePageIndicator cpiPoint,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llHead, @NonNull TextView tvDirectory,
      @NonNull TextView tvTitle, @NonNull ViewPager vpWords) {
    this.rootView = rootView;
    this.btnStartDictation = btnStartDictation;
    this.cpiPoint = cpiPoint;
    this.ivBack = ivBack;
    this.llHead = llHead;
    this.tvDirectory = tvDirectory;
    this.tvTitle = tvTitle;
    this.vpWords = vpWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root comes back for bind. A given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_word_preview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break the id identifies the first missing
    // view. For example, if btn_start_dictation is present but cpi_point is absent, id holds
    // R.id.cpi_point.
    missingId: {
      id = R.id.btn_start_dictation;
      // If the view under this id has a different type, it fails here with ClassCastException.
      Button btnStartDictation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDictation == null) {
        break missingId;
      }

      id = R.id.cpi_point;
      CirclePageIndicator cpiPoint = ViewBindings.findChildViewById(rootView, id);
      if (cpiPoint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_words;
      ViewPager vpWords = ViewBindings.findChildViewById(rootView, id);
      if (vpWords == null) {
        break missingId;
      }

      // Reached only when all seven views were found. If the root is not a RelativeLayout, the
      // cast throws ClassCastException.
      return new ActivityWordPreviewBinding((RelativeLayout) rootView, btnStartDictation, cpiPoint,
          ivBack, llHead, tvDirectory, tvTitle, vpWords);
    }
    // getResourceName turns the failed id into a readable name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
