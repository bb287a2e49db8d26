/*
 * Binds the tab_class_teaching_more_item1 layout to typed fields for two images and two texts. Its
 * FrameLayout root is exposed both as the root and as clSubject. inflate inflates the layout and
 * passes the root to bind. bind casts the root, then looks up four child ids in order, and either
 * returns a fully populated binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabClassTeachingMoreItem1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final FrameLayout clSubject;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTip;

  private TabClassTeachingMoreItem1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clSubject, @NonNull ImageView ivBookBg, @NonNull ImageView ivSubject,
      @NonNull TextView tvSubject, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clSubject = clSubject;
    this.ivBookBg = ivBookBg;
    this.ivSubject = ivSubject;
    this.tvSubject = tvSubject;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabClassTeachingMoreItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabClassTeachingMoreItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back for bind. attachToParent set
    // to true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.tab_class_teaching_more_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabClassTeachingMoreItem1Binding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any missing-id check runs.
    FrameLayout clSubject = (FrameLayout) rootView;

    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_book_bg;
      // Only children of the root are searched; the root itself is never matched by id here.
      ImageView ivBookBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new TabClassTeachingMoreItem1Binding((FrameLayout) rootView, clSubject, ivBookBg,
          ivSubject, tvSubject, tvTip);
    }
    // For example, with iv_book_bg and iv_subject found but tv_subject absent, id holds tv_subject
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
