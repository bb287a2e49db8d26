/*
 * Binds the unit_header layout. inflate creates a RelativeLayout tree, and bind fetches four text
 * views from it by id, in a fixed order, before passing them to the private constructor. These
 * text views are the app's own TextView class from ui.normal, not android.widget.TextView, so each
 * matching view in the layout must be that class or a subclass. A missing view ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class UnitHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChineseSentence;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTip;

  @NonNull
  public final TextView tvSentence;

  private UnitHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChineseSentence, @NonNull TextView tvDate, @NonNull TextView tvDateTip,
      @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.tvChineseSentence = tvChineseSentence;
    this.tvDate = tvDate;
    this.tvDateTip = tvDateTip;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but attached only afterwards, through addView.
    // With attachToParent true and a null parent, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.unit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // For example, if tv_chinese_sentence is present but tv_date is missing, id still holds
      // R.id.tv_date when the break fires, so the error names tv_date.
      id = R.id.tv_chinese_sentence;
      TextView tvChineseSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseSentence == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_tip;
      TextView tvDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      return new UnitHeaderBinding((RelativeLayout) rootView, tvChineseSentence, tvDate, tvDateTip,
          tvSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
