/*
 * Binds the word_example_sentence_title layout, a LinearLayout root holding one TextView. inflate
 * produces the tree and delegates to bind. bind resolves tv_type_tips beneath the root and returns
 * the pair, or throws naming the id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordExampleSentenceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeTips;

  private WordExampleSentenceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTypeTips) {
    this.rootView = rootView;
    this.tvTypeTips = tvTypeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordExampleSentenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The returned root is detached
    // and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordExampleSentenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps one code path. attachToParent true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.word_example_sentence_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordExampleSentenceTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_type_tips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      // tv_type_tips was found if control reaches here. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new WordExampleSentenceTitleBinding((LinearLayout) rootView, tvTypeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so a missing view reads as
    // package:id/tv_type_tips rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
