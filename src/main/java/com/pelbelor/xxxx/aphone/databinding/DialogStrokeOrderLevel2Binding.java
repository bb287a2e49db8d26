/*
 * Binds the dialog_stroke_order_level2 layout, whose root is a LinearLayout, to one ImageView and
 * two TextViews. inflate creates the tree and hands its root to bind. bind looks up the three ids
 * in order and returns a holder of non-null views. If any is absent, bind throws
 * NullPointerException naming the first missing id.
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

public final class DialogStrokeOrderLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemVip;

  @NonNull
  public final TextView tvTextName;

  @NonNull
  public final TextView tvToFinish;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private DialogStrokeOrderLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemVip, @NonNull TextView tvTextName, @NonNull TextView tvToFinish) {
    this.rootView = rootView;
    this.imgItemVip = imgItemVip;
    this.tvTextName = tvTextName;
    this.tvToFinish = tvToFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrokeOrderLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrokeOrderLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root rather than the parent. It
    // attaches by hand afterwards, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_stroke_order_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrokeOrderLevel2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the constructor call, and id is left on the lookup that
    // failed.
    missingId: {
      id = R.id.img_item_vip;
      ImageView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.tv_text_name;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tv_to_finish;
      // An assignment cast from the generic lookup means a view with id tv_to_finish that is not a
      // TextView throws ClassCastException.
      TextView tvToFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvToFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogStrokeOrderLevel2Binding((LinearLayout) rootView, imgItemVip, tvTextName,
          tvToFinish);
    }
    // Example: with img_item_vip found and tv_text_name missing, id is R.id.tv_text_name. Its
    // resource name, not its number, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
