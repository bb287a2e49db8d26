/*
 * Binds the activity_chinses_famous_reading_level2 layout: a LinearLayout root with two ImageViews
 * and three TextViews. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in the order img_item_state, img_item_vip, tv_item_time, tv_text_name, tv_to_finish. It
 * stops at the first one missing and throws a NullPointerException naming it, so a returned
 * binding always has all five views. Every field is final, so one binding keeps pointing at the
 * same tree.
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

public final class ActivityChinsesFamousReadingLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemState;

  @NonNull
  public final ImageView imgItemVip;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvTextName;

  @NonNull
  public final TextView tvToFinish;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityChinsesFamousReadingLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemState, @NonNull ImageView imgItemVip, @NonNull TextView tvItemTime,
      @NonNull TextView tvTextName, @NonNull TextView tvToFinish) {
    this.rootView = rootView;
    this.imgItemState = imgItemState;
    this.imgItemVip = imgItemVip;
    this.tvItemTime = tvItemTime;
    this.tvTextName = tvTextName;
    this.tvToFinish = tvToFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so it returns this layout's root. When attachToParent
    // is true, the root is added to parent below, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_chinses_famous_reading_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinsesFamousReadingLevel2Binding bind(@NonNull View rootView) {
    // id is shared by all lookups, so after a break it holds exactly the id that failed.
    int id;
    missingId: {
      id = R.id.img_item_state;
      ImageView imgItemState = ViewBindings.findChildViewById(rootView, id);
      if (imgItemState == null) {
        break missingId;
      }

      id = R.id.img_item_vip;
      ImageView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_text_name;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tv_to_finish;
      TextView tvToFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvToFinish == null) {
        // Because checks stop at the first null, tv_to_finish is reported only when the four
        // earlier views all exist.
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new ActivityChinsesFamousReadingLevel2Binding((LinearLayout) rootView, imgItemState,
          imgItemVip, tvItemTime, tvTextName, tvToFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
