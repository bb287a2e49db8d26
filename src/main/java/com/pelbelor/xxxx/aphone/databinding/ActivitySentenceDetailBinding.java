/*
 * Binds activity_sentence_detail: a LinearLayout root holding a RelativeLayout, a RecyclerView and
 * two TextViews of the app's ui.normal class. inflate builds the view tree without attaching it,
 * attaches it to parent only on request, and passes the root to bind. bind resolves rl_title,
 * rv_content, tv_back and tv_title in that order. It throws with the first missing one's resource
 * name, so no binding exists with a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivitySentenceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only the view reference is held; this class sets neither a layout manager nor an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivitySentenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvContent, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the layout params declared on the inflated root in
    // XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sentence_detail, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind. Inflating with attach
    // set to true would return parent instead. Here a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceDetailBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySentenceDetailBinding((LinearLayout) rootView, rlTitle, rvContent, tvBack,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the text naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
