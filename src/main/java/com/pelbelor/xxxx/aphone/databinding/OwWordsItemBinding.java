/*
 * Keeps direct references to five child views of the ow_words_item layout, whose root is a
 * ScrollView. The inflate overloads always inflate detached and add the root to the parent only on
 * request, then pass it to bind. bind looks up ll_sentences, sdv_word_image, tv_word_ch,
 * tv_word_eng and tv_word_info in that order. The first missing id aborts with a
 * NullPointerException that names the resource, so a returned binding always has every field set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwWordsItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llSentences;

  @NonNull
  public final SimpleDraweeView sdvWordImage;

  @NonNull
  public final TextView tvWordCh;

  @NonNull
  public final TextView tvWordEng;

  /**
   * Written fully qualified because the imported name TextView means the project's own TextView
   * class, which tvWordCh and tvWordEng use.
   */
  @NonNull
  public final android.widget.TextView tvWordInfo;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private OwWordsItemBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llSentences,
      @NonNull SimpleDraweeView sdvWordImage, @NonNull TextView tvWordCh,
      @NonNull TextView tvWordEng, @NonNull android.widget.TextView tvWordInfo) {
    this.rootView = rootView;
    this.llSentences = llSentences;
    this.sdvWordImage = sdvWordImage;
    this.tvWordCh = tvWordCh;
    this.tvWordEng = tvWordEng;
    this.tvWordInfo = tvWordInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OwWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root correct layout params while keeping the return
    // value the inflated ScrollView, not the parent.
    View root = inflater.inflate(R.layout.ow_words_item, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwWordsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.ll_sentences;
      LinearLayout llSentences = ViewBindings.findChildViewById(rootView, id);
      if (llSentences == null) {
        break missingId;
      }

      id = R.id.sdv_word_image;
      SimpleDraweeView sdvWordImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvWordImage == null) {
        break missingId;
      }

      id = R.id.tv_word_ch;
      TextView tvWordCh = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCh == null) {
        break missingId;
      }

      id = R.id.tv_word_eng;
      TextView tvWordEng = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEng == null) {
        break missingId;
      }

      id = R.id.tv_word_info;
      // The lookup is generic, so a view with this id but of an unrelated class fails with a
      // ClassCastException at this assignment rather than returning null.
      android.widget.TextView tvWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInfo == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root class throws ClassCastException even
      // when all five children exist.
      return new OwWordsItemBinding((ScrollView) rootView, llSentences, sdvWordImage, tvWordCh,
          tvWordEng, tvWordInfo);
    }
    // id is the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
