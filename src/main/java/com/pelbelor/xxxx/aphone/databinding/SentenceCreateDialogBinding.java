/*
 * Binds the sentence_create_dialog layout, a LinearLayout root with six required children: a plain
 * View, a FrameLayout, a LinearLayout, a TextView, an ImageView and a NoScrollViewPager. The
 * inflate overloads create the view tree and delegate to bind. bind can also wrap a tree inflated
 * elsewhere. It resolves the children in declaration order and throws on the first missing one, so
 * every returned binding has all fields set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.NoScrollViewPager;

public final class SentenceCreateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as plain View, so any widget may carry the empty_space id.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llTabIcon;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final ImageView viewTop;

  /**
   * The view under vp_create_sentence must be a NoScrollViewPager or a subclass of it; any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpCreateSentence;

  private SentenceCreateDialogBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull FrameLayout flTop, @NonNull LinearLayout llTabIcon, @NonNull TextView tvDisc,
      @NonNull ImageView viewTop, @NonNull NoScrollViewPager vpCreateSentence) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.flTop = flTop;
    this.llTabIcon = llTabIcon;
    this.tvDisc = tvDisc;
    this.viewTop = viewTop;
    this.vpCreateSentence = vpCreateSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentenceCreateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceCreateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attached by hand below only when asked. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sentence_create_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceCreateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Example: if fl_top and tv_disc are both missing, the break at fl_top comes first and tv_disc
    // is never looked up, so only fl_top is named.
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ll_tab_icon;
      LinearLayout llTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (llTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp_create_sentence;
      NoScrollViewPager vpCreateSentence = ViewBindings.findChildViewById(rootView, id);
      if (vpCreateSentence == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root. Otherwise it throws ClassCastException, but only
      // after all six lookups have succeeded.
      return new SentenceCreateDialogBinding((LinearLayout) rootView, emptySpace, flTop, llTabIcon,
          tvDisc, viewTop, vpCreateSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
