/*
 * Binds the get_word_explain_item layout, a FrameLayout root with a single platform TextView at
 * word_explain. inflate creates the view and hands it to bind, which checks that child and either
 * wraps both views or throws with the ID's resource name.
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

public final class GetWordExplainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView wordExplain;

  private GetWordExplainItemBinding(@NonNull FrameLayout rootView, @NonNull TextView wordExplain) {
    this.rootView = rootView;
    this.wordExplain = wordExplain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetWordExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetWordExplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_word_explain_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetWordExplainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.word_explain;
      // The search starts below rootView, so the root itself is not a candidate; if the
      // FrameLayout carried word_explain instead of its child, bind would throw.
      TextView wordExplain = ViewBindings.findChildViewById(rootView, id);
      if (wordExplain == null) {
        break missingId;
      }

      return new GetWordExplainItemBinding((FrameLayout) rootView, wordExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
