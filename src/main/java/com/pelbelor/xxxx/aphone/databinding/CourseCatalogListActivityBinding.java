/*
 * Wraps the course_catalog_list_activity screen: a LinearLayout root holding a title bar with back
 * and title text, plus a GridView for the items. Both inflate overloads create the view and pass
 * it to bind. bind checks the four children in order and throws NullPointerException naming the
 * first missing id; otherwise the private constructor stores them in the public final fields.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class CourseCatalogListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvItems;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private CourseCatalogListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvItems, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvItems = gvItems;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent the inflater applies no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_catalog_list_activity, parent, false);
    // Attachment happens after inflation, so the method returns the inflated LinearLayout itself,
    // never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The grid is looked up first, so a layout missing it reports gv_items even if the title
      // views are absent too.
      id = R.id.gv_items;
      GridView gvItems = ViewBindings.findChildViewById(rootView, id);
      if (gvItems == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found; a different root
      // type throws ClassCastException.
      return new CourseCatalogListActivityBinding((LinearLayout) rootView, gvItems, rlTitle, tvBack,
          tvTitle);
    }
    // Example: for a missing tv_back, id still equals R.id.tv_back here, so the message ends with
    // the package:id/tv_back name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
