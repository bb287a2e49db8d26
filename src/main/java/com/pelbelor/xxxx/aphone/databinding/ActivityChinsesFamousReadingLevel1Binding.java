/*
 * Binds the activity_chinses_famous_reading_level1 layout, whose LinearLayout root holds an
 * ImageView, a TextView and one plain View. inflate builds the tree and always passes its root to
 * bind. bind looks up img_item_expended, then tv_title, then view_top. Only if all three exist
 * does it return a holder whose fields never change; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityChinsesFamousReadingLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemExpended;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewTop is typed as plain View, so any view class under view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private ActivityChinsesFamousReadingLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemExpended, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgItemExpended = imgItemExpended;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns this row's root rather than parent; the row
    // is added to parent separately and only on request.
    View root = inflater.inflate(R.layout.activity_chinses_famous_reading_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel1Binding bind(@NonNull View rootView) {
    // The id of the lookup in progress, reported by the error message if that lookup finds
    // nothing.
    int id;
    missingId: {
      id = R.id.img_item_expended;
      ImageView imgItemExpended = ViewBindings.findChildViewById(rootView, id);
      if (imgItemExpended == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        // The check order fixes the error: with both tv_title and view_top absent, the message
        // names tv_title.
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChinsesFamousReadingLevel1Binding((LinearLayout) rootView, imgItemExpended,
          tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
