/*
 * Binds the ow_word_tip_activity layout, whose root is a RelativeLayout, to a list view, a next
 * button, a title, an image, a top container and a plain View held in anchorView. inflate builds
 * the tree from the layout and passes its root to bind. bind resolves the six children in order
 * and constructs the binding only if none is missing; otherwise it throws NullPointerException
 * with the resource name of the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwWordTipActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class under anchor_view satisfies the lookup in bind.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as ImageView; the view under tv_light must be an image view for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final TextView tvTitle;

  private OwWordTipActivityBinding(@NonNull RelativeLayout rootView, @NonNull View anchorView,
      @NonNull Button btnNext, @NonNull ListView listView, @NonNull RelativeLayout rlTop,
      @NonNull ImageView tvLight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.btnNext = btnNext;
    this.listView = listView;
    this.rlTop = rlTop;
    this.tvLight = tvLight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwWordTipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwWordTipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be created for it. Attaching happens below when
    // requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ow_word_tip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwWordTipActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required child that is missing.
    int id;
    missingId: {
      id = R.id.anchor_view;
      // Unlike the typed lookups that follow, this one cannot fail on the view's class, only on
      // its absence.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_light;
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children are present by now; the root must also be a RelativeLayout or this cast
      // throws ClassCastException.
      return new OwWordTipActivityBinding((RelativeLayout) rootView, anchorView, btnNext, listView,
          rlTop, tvLight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
