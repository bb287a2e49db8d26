/*
 * Binds the search_result_english_title layout, a LinearLayout root with a single platform
 * TextView child; bind resolves that child by ID and throws if it is not there.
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

public final class SearchResultEnglishTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeTips;

  private SearchResultEnglishTitleBinding(@NonNull LinearLayout rootView,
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
  public static SearchResultEnglishTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEnglishTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the LinearLayout root is returned;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_result_english_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEnglishTitleBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup still uses the labeled block, so a missing tv_type_tips breaks out and
    // reaches the error below with id set to R.id.tv_type_tips.
    missingId: {
      id = R.id.tv_type_tips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      return new SearchResultEnglishTitleBinding((LinearLayout) rootView, tvTypeTips);
    }
    // getResourceName expands the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
