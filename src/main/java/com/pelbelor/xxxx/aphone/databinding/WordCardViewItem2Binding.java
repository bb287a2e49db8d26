/*
 * Gives typed access to the word_card_view_item2 layout: a LinearLayout root holding one required
 * ImageView, soundPicture. The inflate overloads create the layout and pass its root to bind. bind
 * finds the image by id and uses the root itself as viewSound, so the viewSound field and getRoot
 * return the same object.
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

public final class WordCardViewItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView soundPicture;

  @NonNull
  public final LinearLayout viewSound;

  private WordCardViewItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView soundPicture, @NonNull LinearLayout viewSound) {
    this.rootView = rootView;
    this.soundPicture = soundPicture;
    this.viewSound = viewSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCardViewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCardViewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and only when asked; true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.word_card_view_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCardViewItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sound_picture;
      // Only sound_picture can be missing; the search skips the root and looks at its descendants.
      ImageView soundPicture = ViewBindings.findChildViewById(rootView, id);
      if (soundPicture == null) {
        break missingId;
      }

      // viewSound is taken from the root rather than found by id, because the child search never
      // matches the root view; this cast and the one below must both succeed.
      LinearLayout viewSound = (LinearLayout) rootView;

      return new WordCardViewItem2Binding((LinearLayout) rootView, soundPicture, viewSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
