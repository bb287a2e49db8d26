/*
 * Binds the tab_class_teaching_more_item3 layout, a FrameLayout root holding two images and a
 * subject text, to typed fields. This layout has no tv_tip, so bind makes three lookups. inflate
 * hands the inflated root to bind, which casts it, looks up iv_book_bg, iv_subject and tv_subject
 * in order, and throws naming the first id it cannot find.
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

public final class TabClassTeachingMoreItem3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout clSubject;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final TextView tvSubject;

  private TabClassTeachingMoreItem3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clSubject, @NonNull ImageView ivBookBg, @NonNull ImageView ivSubject,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clSubject = clSubject;
    this.ivBookBg = ivBookBg;
    this.ivSubject = ivSubject;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabClassTeachingMoreItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabClassTeachingMoreItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; with attachToParent true, addView on
    // the parent means the parent must not be null.
    View root = inflater.inflate(R.layout.tab_class_teaching_more_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabClassTeachingMoreItem3Binding bind(@NonNull View rootView) {
    // The cast precedes the lookups, so a non-FrameLayout root fails with ClassCastException
    // first.
    FrameLayout clSubject = (FrameLayout) rootView;

    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_book_bg;
      // Searches the root's descendants by id; the root itself is not a candidate.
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

      return new TabClassTeachingMoreItem3Binding((FrameLayout) rootView, clSubject, ivBookBg,
          ivSubject, tvSubject);
    }
    // id holds the failed lookup, e.g. iv_subject when iv_book_bg was found, and getResourceName
    // turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
