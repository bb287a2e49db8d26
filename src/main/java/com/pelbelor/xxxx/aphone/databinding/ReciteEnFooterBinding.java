/*
 * Wraps the recite_en_footer layout: a LinearLayout root with a plain View and a TextView, which
 * bind finds by ID after either inflate method builds the tree.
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

public final class ReciteEnFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fullSpace is typed as plain View, so any view class under full_space satisfies the lookup.
   */
  @NonNull
  public final View fullSpace;

  @NonNull
  public final TextView tvCommit;

  private ReciteEnFooterBinding(@NonNull LinearLayout rootView, @NonNull View fullSpace,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.fullSpace = fullSpace;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciteEnFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciteEnFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params. attachToParent true adds the
    // root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.recite_en_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciteEnFooterBinding bind(@NonNull View rootView) {
    int id;
    // If full_space is missing, the block is left at once and tv_commit is never looked up, so the
    // error names full_space.
    missingId: {
      id = R.id.full_space;
      View fullSpace = ViewBindings.findChildViewById(rootView, id);
      if (fullSpace == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ReciteEnFooterBinding((LinearLayout) rootView, fullSpace, tvCommit);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
