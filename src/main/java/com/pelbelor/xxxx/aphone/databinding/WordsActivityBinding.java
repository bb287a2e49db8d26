/*
 * Binds the words_activity layout, a RelativeLayout root, to six typed fields. These are a Button,
 * a RelativeLayout, a SimpleDraweeView, two TextViews from the app's ui.normal package and a
 * HackyViewPager. The inflate overloads build the tree and call bind, which resolves bt_next,
 * rl_title, sdv_guide, tv_back, tv_title and vp_words in that order. bind returns only when all
 * six exist, otherwise it throws with the first missing id's resource name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class WordsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * SimpleDraweeView comes from the Fresco library; the view under sdv_guide must be of that
   * class.
   */
  @NonNull
  public final SimpleDraweeView sdvGuide;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager vpWords;

  /**
   * Private; reached only from bind after every view was found.
   */
  private WordsActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull RelativeLayout rlTitle, @NonNull SimpleDraweeView sdvGuide,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull HackyViewPager vpWords) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.rlTitle = rlTitle;
    this.sdvGuide = sdvGuide;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.vpWords = vpWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.words_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sdv_guide;
      SimpleDraweeView sdvGuide = ViewBindings.findChildViewById(rootView, id);
      if (sdvGuide == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // tvBack and tvTitle use com.pelbelor.xxxx.aphone.ui.normal.TextView from the imports. Plain
      // android.widget.TextView views under these ids throw ClassCastException.
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_words;
      // The view under vp_words must be a HackyViewPager or a subclass, or the assignment throws
      // ClassCastException.
      HackyViewPager vpWords = ViewBindings.findChildViewById(rootView, id);
      if (vpWords == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new WordsActivityBinding((RelativeLayout) rootView, btNext, rlTitle, sdvGuide, tvBack,
          tvTitle, vpWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing only vp_words passes the first five checks and reports vp_words.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
