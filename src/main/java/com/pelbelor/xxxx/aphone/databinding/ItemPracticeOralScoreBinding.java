/*
 * Holds the views of one item_practice_oral_score layout: a FrameLayout root, an image for playing
 * audio, and three text views of the app's TextView class. inflate creates the tree and passes it
 * to bind, which searches the ids iv_play_audio, tv_chinese, tv_english and tv_score in that
 * order. It builds the instance only after all four are found. A missing id aborts binding with a
 * NullPointerException carrying that id's resource name.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ItemPracticeOralScoreBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the list items, this root is a FrameLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvScore;

  private ItemPracticeOralScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlayAudio, @NonNull TextView tvChinese, @NonNull TextView tvEnglish,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivPlayAudio = ivPlayAudio;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeOralScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but never lets the inflater attach; addView does
   * that afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemPracticeOralScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_oral_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeOralScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only tv_english is absent, the first two lookups succeed, the third breaks with id equal
    // to R.id.tv_english, and the message names that id.
    missingId: {
      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemPracticeOralScoreBinding((FrameLayout) rootView, ivPlayAudio, tvChinese,
          tvEnglish, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
