/*
 * Gives typed access to the seven views of the word_card_view_item1 layout, whose root is a
 * NestedScrollView. The inflate overloads create the layout and pass its root to bind. bind looks
 * up an ImageView, five text views and a LinearLayout by id in field order. It creates the
 * instance only when all of them are found, and otherwise throws with the first missing id. These
 * TextViews are the platform android.widget type, not a custom subclass.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordCardViewItem1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView allPicture;

  @NonNull
  public final TextView allTvAudio;

  @NonNull
  public final TextView allTvChineseText;

  @NonNull
  public final TextView allTvPhonetic;

  @NonNull
  public final TextView allTvTypeName;

  @NonNull
  public final TextView allTvWord;

  @NonNull
  public final LinearLayout viewAll;

  private WordCardViewItem1Binding(@NonNull NestedScrollView rootView,
      @NonNull ImageView allPicture, @NonNull TextView allTvAudio,
      @NonNull TextView allTvChineseText, @NonNull TextView allTvPhonetic,
      @NonNull TextView allTvTypeName, @NonNull TextView allTvWord, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.allPicture = allPicture;
    this.allTvAudio = allTvAudio;
    this.allTvChineseText = allTvChineseText;
    this.allTvPhonetic = allTvPhonetic;
    this.allTvTypeName = allTvTypeName;
    this.allTvWord = allTvWord;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCardViewItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout params, so the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCardViewItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params, and the manual
    // addView then attaches only on request; passing true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.word_card_view_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCardViewItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.all_picture;
      ImageView allPicture = ViewBindings.findChildViewById(rootView, id);
      if (allPicture == null) {
        break missingId;
      }

      id = R.id.all_tv_audio;
      TextView allTvAudio = ViewBindings.findChildViewById(rootView, id);
      if (allTvAudio == null) {
        break missingId;
      }

      id = R.id.all_tv_chinese_text;
      TextView allTvChineseText = ViewBindings.findChildViewById(rootView, id);
      if (allTvChineseText == null) {
        break missingId;
      }

      id = R.id.all_tv_phonetic;
      TextView allTvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (allTvPhonetic == null) {
        break missingId;
      }

      id = R.id.all_tv_type_name;
      TextView allTvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (allTvTypeName == null) {
        break missingId;
      }

      id = R.id.all_tv_word;
      TextView allTvWord = ViewBindings.findChildViewById(rootView, id);
      if (allTvWord == null) {
        break missingId;
      }

      // view_all is looked up among the descendants, so it is a LinearLayout inside the scroll
      // view, not the root itself.
      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a NestedScrollView.
      return new WordCardViewItem1Binding((NestedScrollView) rootView, allPicture, allTvAudio,
          allTvChineseText, allTvPhonetic, allTvTypeName, allTvWord, viewAll);
    }
    // The exception message carries the resource name for the id, for example one ending in
    // id/all_tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
