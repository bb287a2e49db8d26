/*
 * Wraps the grade_course_level1 layout: a LinearLayout root with an image, a title text, and two
 * DividerView children above and below. The inflate overloads load the layout and pass the root to
 * bind. bind finds all four by id in a fixed order and builds the binding, or throws naming the
 * first id it could not find.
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

public final class GradeCourseLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemExpended;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both divider fields use the app's DividerView type, so the views with ids view_bottom and
   * view_top must be that class.
   */
  @NonNull
  public final DividerView viewBottom;

  @NonNull
  public final DividerView viewTop;

  private GradeCourseLevel1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemExpended, @NonNull TextView tvTitle,
      @NonNull DividerView viewBottom, @NonNull DividerView viewTop) {
    this.rootView = rootView;
    this.imgItemExpended = imgItemExpended;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the LinearLayout itself; addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_course_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeCourseLevel1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order is img_item_expended, tv_title, view_bottom, view_top; with view_bottom and view_top
      // both absent, the error names view_bottom.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GradeCourseLevel1Binding((LinearLayout) rootView, imgItemExpended, tvTitle,
          viewBottom, viewTop);
    }
    // Reached only by break, so id is the first missing id, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
