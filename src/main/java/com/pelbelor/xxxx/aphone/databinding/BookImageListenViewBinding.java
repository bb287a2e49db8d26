/*
 * Holds typed references to the views of the book_image_listen_view layout: a FrameLayout root, an
 * image, a content LinearLayout and an empty-state TextView. The inflate overloads build the view
 * tree and pass it to bind, which resolves each required child by id. On success it returns the
 * instance; otherwise it throws naming the missing id. As in the other page layout, the root is
 * also exposed as flPageContainer.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class BookImageListenViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPageContainer;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final LinearLayout llPageContent;

  @NonNull
  public final TextView tvEmpty;

  private BookImageListenViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPageContainer, @NonNull SimpleDraweeView ivImage,
      @NonNull LinearLayout llPageContent, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flPageContainer = flPageContainer;
    this.ivImage = ivImage;
    this.llPageContent = llPageContent;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookImageListenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookImageListenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, and is added to the
    // parent afterwards only when asked. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.book_image_listen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookImageListenViewBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a non-FrameLayout root throws
    // ClassCastException rather than the missing-view exception.
    FrameLayout flPageContainer = (FrameLayout) rootView;

    int id;
    // Each step stores its id before searching. A failed lookup jumps past the return with id
    // still naming that view, so the error reports the first absent child in the order iv_image,
    // ll_page_content, tv_empty.
    missingId: {
      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_page_content;
      LinearLayout llPageContent = ViewBindings.findChildViewById(rootView, id);
      if (llPageContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new BookImageListenViewBinding((FrameLayout) rootView, flPageContainer, ivImage,
          llPageContent, tvEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
