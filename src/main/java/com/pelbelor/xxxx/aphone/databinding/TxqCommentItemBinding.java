/*
 * Binds the txq_comment_item layout. inflate builds the view tree, bind pulls one text view out of
 * it by id, and the root itself serves as the second field. A missing text view stops bind with a
 * NullPointerException naming its id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TxqCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root held in rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llCommentItem;

  @NonNull
  public final AppCompatTextView tvCommentContent;

  private TxqCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentItem, @NonNull AppCompatTextView tvCommentContent) {
    this.rootView = rootView;
    this.llCommentItem = llCommentItem;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxqCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxqCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txq_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxqCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The root is taken as llCommentItem directly instead of by lookup, because the child search
      // covers only descendants. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llCommentItem = (LinearLayout) rootView;

      id = R.id.tv_comment_content;
      AppCompatTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      return new TxqCommentItemBinding((LinearLayout) rootView, llCommentItem, tvCommentContent);
    }
    // Only the tv_comment_content lookup can break out of the block, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
