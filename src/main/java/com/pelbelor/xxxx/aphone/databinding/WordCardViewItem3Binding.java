/*
 * Gives typed access to the word_card_view_item3 layout: a LinearLayout root holding one required
 * ImageView, shapePicture. The inflate overloads create the layout and pass its root to bind. bind
 * finds the image by id and reuses the root as viewShape, so viewShape and getRoot refer to the
 * same view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordCardViewItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shapePicture;

  @NonNull
  public final LinearLayout viewShape;

  private WordCardViewItem3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView shapePicture, @NonNull LinearLayout viewShape) {
    this.rootView = rootView;
    this.shapePicture = shapePicture;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCardViewItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCardViewItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below on request, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.word_card_view_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCardViewItem3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.shape_picture;
      // A null result means shape_picture is absent below the root, which is the only case that
      // reaches the exception.
      ImageView shapePicture = ViewBindings.findChildViewById(rootView, id);
      if (shapePicture == null) {
        break missingId;
      }

      // viewShape is the root itself, since the child lookup skips the root; a root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      LinearLayout viewShape = (LinearLayout) rootView;

      return new WordCardViewItem3Binding((LinearLayout) rootView, shapePicture, viewShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
