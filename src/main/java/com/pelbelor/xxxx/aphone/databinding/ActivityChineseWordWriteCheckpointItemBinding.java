/*
 * Binds the checkpoint item layout's views to typed final fields. inflate builds the tree and
 * passes it to bind, which looks up seven child ids in order and then calls the private
 * constructor. viewContent is not looked up, because it is the root view itself, so viewContent
 * and getRoot return the same LinearLayout.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityChineseWordWriteCheckpointItemBinding implements ViewBinding {
  // Same object as viewContent; bind casts the root to LinearLayout for both.
  @NonNull
  private final LinearLayout rootView;

  // Three images, each paired with a background image (img1/img1Bg, img2/img2Bg, img3/img3Bg), all
  // required by bind.
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img1Bg;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img2Bg;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img3Bg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityChineseWordWriteCheckpointItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img1Bg, @NonNull ImageView img2,
      @NonNull ImageView img2Bg, @NonNull ImageView img3, @NonNull ImageView img3Bg,
      @NonNull TextView tvNumber, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img1Bg = img1Bg;
    this.img2 = img2;
    this.img2Bg = img2Bg;
    this.img3 = img3;
    this.img3Bg = img3Bg;
    this.tvNumber = tvNumber;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseWordWriteCheckpointItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // parent must be non-null when attachToParent is true, or addView throws; attaching by hand
  // keeps the binding wrapping the item root rather than parent.
  @NonNull
  public static ActivityChineseWordWriteCheckpointItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_word_write_checkpoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseWordWriteCheckpointItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks here with id still naming the missing view; success reaches the
    // return inside the block.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1_bg;
      ImageView img1Bg = ViewBindings.findChildViewById(rootView, id);
      if (img1Bg == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img2_bg;
      ImageView img2Bg = ViewBindings.findChildViewById(rootView, id);
      if (img2Bg == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img3_bg;
      ImageView img3Bg = ViewBindings.findChildViewById(rootView, id);
      if (img3Bg == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Taken from the root directly with no lookup or null check, so it can never be the missing
      // id; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new ActivityChineseWordWriteCheckpointItemBinding((LinearLayout) rootView, img1, img1Bg,
          img2, img2Bg, img3, img3Bg, tvNumber, viewContent);
    }
    // Example: with img2_bg absent, img1, img1_bg and img2 are found, the break leaves id =
    // R.id.img2_bg, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
