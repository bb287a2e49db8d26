/*
 * Wraps the get_words_layout view tree, a FrameLayout root holding four required children, and
 * gives direct typed access to them. Either inflate overload loads the layout and hands the new
 * root to bind, which looks up each child by id and builds the binding only when all four are
 * found. bind can also be called alone on a view that was inflated elsewhere.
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

import com.pelbelor.xxxx.aphone.R;

public final class GetWordsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSeeFull;

  @NonNull
  public final LinearLayout wordExplainLayout;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView wordVoice;

  private GetWordsLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSeeFull,
      @NonNull LinearLayout wordExplainLayout, @NonNull TextView wordText,
      @NonNull TextView wordVoice) {
    this.rootView = rootView;
    this.tvSeeFull = tvSeeFull;
    this.wordExplainLayout = wordExplainLayout;
    this.wordText = wordText;
    this.wordVoice = wordVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetWordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, so the root's
    // layout_ attributes are dropped; this overload never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetWordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; parent, if given, only supplies layout params, and attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.get_words_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetWordsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both word_text and
      // word_voice are absent, the error names word_text.
      id = R.id.tv_see_full;
      TextView tvSeeFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeFull == null) {
        break missingId;
      }

      id = R.id.word_explain_layout;
      LinearLayout wordExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordExplainLayout == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.word_voice;
      TextView wordVoice = ViewBindings.findChildViewById(rootView, id);
      if (wordVoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new GetWordsLayoutBinding((FrameLayout) rootView, tvSeeFull, wordExplainLayout,
          wordText, wordVoice);
    }
    // Reached only through a break, with id still holding the id that was not found; the message
    // uses its full resource name, ending in id/word_text for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
