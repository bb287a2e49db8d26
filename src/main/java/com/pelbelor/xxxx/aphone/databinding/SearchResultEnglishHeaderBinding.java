/*
 * Binds the search_result_english_header layout, a RelativeLayout root holding three ImageViews,
 * two LinearLayouts, a nested RelativeLayout, three platform TextViews and a FrameLayout, and
 * exposes each as a public final field. inflate builds the view tree and hands the root to bind,
 * which looks up every child by ID in a fixed order and fails on the first absent one. The fields
 * are set once in the private constructor, so a binding always refers to one view tree.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SearchResultEnglishHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final LinearLayout layoutMeanText;

  @NonNull
  public final LinearLayout layoutPhonetic;

  @NonNull
  public final RelativeLayout rlPhonetic;

  @NonNull
  public final TextView tvPhrases;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final FrameLayout tvWordLayout;

  private SearchResultEnglishHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivPic, @NonNull ImageView ivPrint,
      @NonNull LinearLayout layoutMeanText, @NonNull LinearLayout layoutPhonetic,
      @NonNull RelativeLayout rlPhonetic, @NonNull TextView tvPhrases,
      @NonNull TextView tvSentence, @NonNull TextView tvWord, @NonNull FrameLayout tvWordLayout) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivPic = ivPic;
    this.ivPrint = ivPrint;
    this.layoutMeanText = layoutMeanText;
    this.layoutPhonetic = layoutPhonetic;
    this.rlPhonetic = rlPhonetic;
    this.tvPhrases = tvPhrases;
    this.tvSentence = tvSentence;
    this.tvWord = tvWord;
    this.tvWordLayout = tvWordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEnglishHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEnglishHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached separately so the returned
    // view is the RelativeLayout root, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.search_result_english_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEnglishHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any break leaves this labeled block and falls through to the error below; only a complete
    // set of children reaches the return.
    missingId: {
      id = R.id.iv_collect;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // ID.
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_print;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.layout_mean_text;
      LinearLayout layoutMeanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeanText == null) {
        break missingId;
      }

      id = R.id.layout_phonetic;
      LinearLayout layoutPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhonetic == null) {
        break missingId;
      }

      id = R.id.rl_phonetic;
      RelativeLayout rlPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_phrases;
      TextView tvPhrases = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrases == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_layout;
      FrameLayout tvWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; it runs only after all
      // ten lookups succeed.
      return new SearchResultEnglishHeaderBinding((RelativeLayout) rootView, ivCollect, ivPic,
          ivPrint, layoutMeanText, layoutPhonetic, rlPhonetic, tvPhrases, tvSentence, tvWord,
          tvWordLayout);
    }
    // For example, if iv_collect and iv_pic are found but iv_print is not, id is R.id.iv_print and
    // getResourceName gives its full package:id/iv_print name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
