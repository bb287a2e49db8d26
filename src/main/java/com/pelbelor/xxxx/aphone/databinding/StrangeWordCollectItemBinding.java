/*
 * Wraps the strange_word_collect_item layout, a RelativeLayout root holding a CheckBox, three
 * platform text views and a plain View. inflate creates the tree and optionally attaches it, then
 * bind looks up each child id in field order and throws on the first one not found. rlWord is not
 * looked up: bind sets it to the root itself. As a result, rlWord and getRoot return the same
 * object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class StrangeWordCollectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Holds the same object as rootView, since bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvWord;

  /**
   * Declared as plain View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private StrangeWordCollectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout rlWord, @NonNull TextView tvDelete,
      @NonNull TextView tvMean, @NonNull TextView tvWord, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rlWord = rlWord;
    this.tvDelete = tvDelete;
    this.tvMean = tvMean;
    this.tvWord = tvWord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangeWordCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangeWordCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. Attaching happens below, once, when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.strange_word_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangeWordCollectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_check;
      // Cast to CheckBox on assignment, so a view of another class under cb_check throws
      // ClassCastException rather than being reported as missing.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // Needs no lookup and so can never be the missing id. It is cast from the root, so a
      // non-RelativeLayout root fails here, before any later lookup runs.
      RelativeLayout rlWord = (RelativeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new StrangeWordCollectItemBinding((RelativeLayout) rootView, cbCheck, rlWord, tvDelete,
          tvMean, tvWord, viewLine);
    }
    // Only the four looked-up child ids can be named here. With tv_mean and view_line both absent,
    // the message names tv_mean, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
