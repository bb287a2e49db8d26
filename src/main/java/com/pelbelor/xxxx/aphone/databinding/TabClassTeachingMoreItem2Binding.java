/*
 * Binds the tab_class_teaching_more_item2 layout to typed fields: a FrameLayout root, also
 * published as clSubject, plus two ImageViews and two TextViews. Both inflate methods end in bind.
 * bind first casts the root, then resolves iv_book_bg, iv_subject, tv_subject and tv_tip in that
 * order. If any one is absent, bind throws a NullPointerException carrying that id's resource
 * name, so a returned binding never has a null field.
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

public final class TabClassTeachingMoreItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the same FrameLayout as rootView rather than at a separate child.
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

  private TabClassTeachingMoreItem2Binding(@NonNull FrameLayout rootView,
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
  public static TabClassTeachingMoreItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach set to false, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabClassTeachingMoreItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; the parent is used only for
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_class_teaching_more_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabClassTeachingMoreItem2Binding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException, before the child lookups run.
    FrameLayout clSubject = (FrameLayout) rootView;

    // Track the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_book_bg;
      // A null result means no descendant carries this id; the root itself is not checked.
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

      // rootView is cast a second time here and yields the same object as clSubject.
      return new TabClassTeachingMoreItem2Binding((FrameLayout) rootView, clSubject, ivBookBg,
          ivSubject, tvSubject, tvTip);
    }
    // id is the lookup that broke out, e.g. tv_tip when the first three views were found, so the
    // message points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
