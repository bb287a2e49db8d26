/*
 * Wraps the grade_course_level2 layout: a LinearLayout root with a state image, four text views,
 * and two DividerView children. The inflate overloads load the layout and pass the root to bind.
 * bind fetches the seven children by id in a fixed order and builds the binding only if every one
 * exists; the first missing id ends the search and is named in the thrown exception.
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
import com.pelbelor.xxxx.aphone.util.DividerView;

public final class GradeCourseLevel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemState;

  /**
   * Declared as a TextView, so the view with id img_item_vip must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView imgItemVip;

  @NonNull
  public final TextView tvTextName;

  @NonNull
  public final TextView tvTextNameBold;

  @NonNull
  public final TextView tvToFinish;

  /**
   * These two dividers use the app's DividerView type, so the matching views must be that class or
   * a subclass.
   */
  @NonNull
  public final DividerView viewBottom;

  @NonNull
  public final DividerView viewTop;

  private GradeCourseLevel2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemState, @NonNull TextView imgItemVip,
      @NonNull TextView tvTextName, @NonNull TextView tvTextNameBold,
      @NonNull TextView tvToFinish, @NonNull DividerView viewBottom,
      @NonNull DividerView viewTop) {
    this.rootView = rootView;
    this.imgItemState = imgItemState;
    this.imgItemVip = imgItemVip;
    this.tvTextName = tvTextName;
    this.tvTextNameBold = tvTextNameBold;
    this.tvToFinish = tvToFinish;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned, not the parent; if
    // attachToParent is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.grade_course_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeCourseLevel2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order; if tv_to_finish is the only view absent, the first four
      // succeed and the fifth breaks out, so the message names tv_to_finish.
      id = R.id.img_item_state;
      ImageView imgItemState = ViewBindings.findChildViewById(rootView, id);
      if (imgItemState == null) {
        break missingId;
      }

      id = R.id.img_item_vip;
      TextView imgItemVip = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVip == null) {
        break missingId;
      }

      id = R.id.tv_text_name;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tv_text_name_bold;
      TextView tvTextNameBold = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNameBold == null) {
        break missingId;
      }

      id = R.id.tv_to_finish;
      TextView tvToFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvToFinish == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      DividerView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      DividerView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws here after
      // all seven lookups have passed.
      return new GradeCourseLevel2Binding((LinearLayout) rootView, imgItemState, imgItemVip,
          tvTextName, tvTextNameBold, tvToFinish, viewBottom, viewTop);
    }
    // id keeps the value set just before the failed lookup, so it names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
