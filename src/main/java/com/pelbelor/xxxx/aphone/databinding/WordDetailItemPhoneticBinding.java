/*
 * Binds the word_detail_item_phonetic layout, a FrameLayout root wrapping the single TextView that
 * shows the phonetic text. Both inflate overloads end in bind. bind finds the text view under the
 * root, wraps both in an instance, and throws if the view is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordDetailItemPhoneticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPhonetic;

  private WordDetailItemPhoneticBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPhonetic) {
    this.rootView = rootView;
    this.tvPhonetic = tvPhonetic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordDetailItemPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container. The caller must attach
    // it and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordDetailItemPhoneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. Adding happens in the next step, so bind sees the
    // same view whether or not it was attached.
    View root = inflater.inflate(R.layout.word_detail_item_phonetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordDetailItemPhoneticBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error below.
      return new WordDetailItemPhoneticBinding((FrameLayout) rootView, tvPhonetic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException rather than a checked exception, so callers get no compile-time
    // prompt to handle a missing tv_phonetic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
