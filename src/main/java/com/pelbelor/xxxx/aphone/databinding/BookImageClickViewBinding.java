/*
 * Holds typed references to the views of the book_image_click_view layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes it to bind, which finds
 * each required child by id and creates the instance. bind can also be called directly on a tree
 * that was inflated elsewhere. The root doubles as flPageContainer, so getRoot() and
 * flPageContainer return the same object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class BookImageClickViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPageContainer;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final View rlRegion;

  private BookImageClickViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPageContainer, @NonNull SimpleDraweeView ivImage,
      @NonNull LinearLayout llTranslate, @NonNull View rlRegion) {
    this.rootView = rootView;
    this.flPageContainer = flPageContainer;
    this.ivImage = ivImage;
    this.llTranslate = llTranslate;
    this.rlRegion = rlRegion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookImageClickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookImageClickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params for the root
    // and the returned view is the inflated root rather than the parent. Attaching is done
    // afterwards by hand, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.book_image_click_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookImageClickViewBinding bind(@NonNull View rootView) {
    // The root itself serves as the page container, so a root that is not a FrameLayout fails here
    // with a ClassCastException before any child lookup.
    FrameLayout flPageContainer = (FrameLayout) rootView;

    int id;
    // id always holds the id currently being looked up, so a break leaves the first missing view's
    // id for the message below. Lookups run in this order: if both iv_image and rl_region are
    // absent, only iv_image is named.
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.rl_region;
      View rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      return new BookImageClickViewBinding((FrameLayout) rootView, flPageContainer, ivImage,
          llTranslate, rlRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
