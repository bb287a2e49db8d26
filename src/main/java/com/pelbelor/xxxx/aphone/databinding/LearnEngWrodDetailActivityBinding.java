/*
 * Wraps the word detail screen, whose RelativeLayout root holds a flexbox, an image, a nested
 * scroll view, the word with its previous and next text views, two LinearLayouts and an included
 * title bar. Callers inflate the screen layout or pass an existing root to bind. bind finds the
 * nine child views in a fixed order. The title bar is found as a plain View and then wrapped by
 * PlatTitleBarBinding.bind, so the returned object gives typed access to the title bar's own views
 * too. Any missing view stops binding with an exception that names its id, so no field is ever
 * null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

public final class LearnEngWrodDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordNext;

  @NonNull
  public final TextView tvWordPre;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Holds a nested binding rather than a view; its getRoot() is the included title bar view.
   */
  @NonNull
  public final PlatTitleBarBinding viewLayoutTitle;

  private LearnEngWrodDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView imgView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvWord,
      @NonNull TextView tvWordNext, @NonNull TextView tvWordPre, @NonNull LinearLayout viewBottom,
      @NonNull LinearLayout viewContainer, @NonNull PlatTitleBarBinding viewLayoutTitle) {
    this.rootView = rootView;
    this.flexBoxLayout = flexBoxLayout;
    this.imgView = imgView;
    this.nestedScrollView = nestedScrollView;
    this.tvWord = tvWord;
    this.tvWordNext = tvWordNext;
    this.tvWordPre = tvWordPre;
    this.viewBottom = viewBottom;
    this.viewContainer = viewContainer;
    this.viewLayoutTitle = viewLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngWrodDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when an Activity sets the whole screen as its content. The root is not attached and
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngWrodDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is
    // attached below only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.learn_eng_wrod_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngWrodDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.flex_box_layout;
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_next;
      TextView tvWordNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNext == null) {
        break missingId;
      }

      id = R.id.tv_word_pre;
      TextView tvWordPre = ViewBindings.findChildViewById(rootView, id);
      if (tvWordPre == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_layout_title;
      // The included layout is looked up as a plain View because its type is decided by the title
      // bar layout, not by this screen.
      View viewLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutTitle == null) {
        break missingId;
      }
      // PlatTitleBarBinding.bind runs its own lookups on the included view, so a view missing
      // inside the title bar throws from there instead of reaching the message below.
      PlatTitleBarBinding binding_viewLayoutTitle = PlatTitleBarBinding.bind(viewLayoutTitle);

      // The root must be a RelativeLayout for this cast to succeed; other root types throw
      // ClassCastException.
      return new LearnEngWrodDetailActivityBinding((RelativeLayout) rootView, flexBoxLayout, imgView,
          nestedScrollView, tvWord, tvWordNext, tvWordPre, viewBottom, viewContainer,
          binding_viewLayoutTitle);
    }
    // For example, if everything up to tv_word_pre is found but view_bottom is absent, id holds
    // R.id.view_bottom and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
