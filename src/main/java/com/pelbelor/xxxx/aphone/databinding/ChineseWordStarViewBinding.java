/*
 * Binds the single-child chinese_word_star_view layout. inflate creates the tree and bind finds
 * the required ImageView by id, wrapping it together with the FrameLayout root. If that child is
 * absent, bind throws a NullPointerException naming the id instead of returning a binding with a
 * null imgStar.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ChineseWordStarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgStar;

  private ChineseWordStarViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStar) {
    this.rootView = rootView;
    this.imgStar = imgStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseWordStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseWordStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view for bind; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.chinese_word_star_view, parent, false);
    // With attachToParent true, the view is added here, and a null parent would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseWordStarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, otherwise
      // ClassCastException.
      return new ChineseWordStarViewBinding((FrameLayout) rootView, imgStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
