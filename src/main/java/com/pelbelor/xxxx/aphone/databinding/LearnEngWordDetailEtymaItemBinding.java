/*
 * Wraps an etyma detail row: a LinearLayout root holding the tv_desc and tv_from text views.
 * inflate builds the row from its layout and passes the new view to bind. bind finds both views
 * under the root and either returns them together in one binding or throws, naming the first id it
 * could not find.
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

public final class LearnEngWordDetailEtymaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFrom;

  private LearnEngWordDetailEtymaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngWordDetailEtymaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngWordDetailEtymaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params. The view is then
    // added by hand only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.learn_eng_word_detail_etyma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngWordDetailEtymaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LearnEngWordDetailEtymaItemBinding((LinearLayout) rootView, tvDesc, tvFrom);
    }
    // If tv_desc is found but tv_from is not, id still holds tv_from here, so the exception names
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
