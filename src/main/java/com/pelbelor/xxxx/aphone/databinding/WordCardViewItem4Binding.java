/*
 * Binds the word_card_view_item4 layout, whose LinearLayout root holds an image and a
 * RecyclerView, and exposes them as typed fields. inflate builds the view tree and passes it to
 * bind. bind can also be called directly on a tree that already exists. It resolves each child id
 * in turn and throws on the first one that is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordCardViewItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chinesePicture;

  @NonNull
  public final LinearLayout viewChinese;

  @NonNull
  public final RecyclerView wordSelectRecyclerView;

  private WordCardViewItem4Binding(@NonNull LinearLayout rootView, @NonNull ImageView chinesePicture,
      @NonNull LinearLayout viewChinese, @NonNull RecyclerView wordSelectRecyclerView) {
    this.rootView = rootView;
    this.chinesePicture = chinesePicture;
    this.viewChinese = viewChinese;
    this.wordSelectRecyclerView = wordSelectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCardViewItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCardViewItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false so the inflater can build layout params
    // from it without adding the view. The add happens below only when asked. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.word_card_view_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCardViewItem4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chinese_picture;
      ImageView chinesePicture = ViewBindings.findChildViewById(rootView, id);
      if (chinesePicture == null) {
        break missingId;
      }

      // The root's own id is not looked up, since findChildViewById searches beneath the root. The
      // root is reused by cast instead, which throws ClassCastException if the layout's root stops
      // being a LinearLayout.
      LinearLayout viewChinese = (LinearLayout) rootView;

      id = R.id.word_select_recyclerView;
      RecyclerView wordSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wordSelectRecyclerView == null) {
        break missingId;
      }

      return new WordCardViewItem4Binding((LinearLayout) rootView, chinesePicture, viewChinese,
          wordSelectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
