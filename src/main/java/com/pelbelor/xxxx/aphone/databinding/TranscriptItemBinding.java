/*
 * Binds the transcript_item layout, a FrameLayout root with four text views of the app's own
 * TextView type. Inflation builds the views and passes the root to bind, which must find all four
 * children before it constructs the binding. If any child is missing, bind throws instead of
 * returning a partly filled object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The TextView fields are com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView, so
 * each lookup is typed to that class.
 */
public final class TranscriptItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvPos;

  private TranscriptItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCn,
      @NonNull TextView tvEn, @NonNull TextView tvMedal, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvMedal = tvMedal;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranscriptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent is used only for layout params; the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.transcript_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranscriptItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order tv_cn, tv_en, tv_medal, tv_pos, and id tracks the current one. If
    // tv_cn and tv_en exist but tv_medal does not, the block breaks with id set to tv_medal, so
    // that is the name in the exception and tv_pos is never looked up.
    int id;
    missingId: {
      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      return new TranscriptItemBinding((FrameLayout) rootView, tvCn, tvEn, tvMedal, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
