/*
 * Binds item_practice_result_list, which has the same three child ids and view types as the pk
 * result item: an ImageView under iv_state and ABCTimeTextView views under tv_result_content and
 * tv_score. inflate produces the tree and bind looks the children up in that order beneath a
 * LinearLayout root. It returns a filled instance, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemPracticeResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ABCTimeTextView tvResultContent;

  @NonNull
  public final ABCTimeTextView tvScore;

  private ItemPracticeResultListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull ABCTimeTextView tvResultContent, @NonNull ABCTimeTextView tvScore) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvResultContent = tvResultContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by a separate addView after inflation, so passing true with a null
   * parent is not allowed; the parent otherwise only shapes the root's layout params.
   */
  @NonNull
  public static ItemPracticeResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is updated before each search, the failure path always reports the lookup that
    // broke out; if both text views are missing, tv_result_content is reported, since it is
    // checked before tv_score.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      ABCTimeTextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ABCTimeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPracticeResultListBinding((LinearLayout) rootView, ivState, tvResultContent,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
