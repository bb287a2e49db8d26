/*
 * Binds the unit_part_list_activity layout. inflate builds the tree, and bind looks up, in order,
 * a title bar, two of the app's ui.normal TextView instances and a PullToZoomListView, then passes
 * them to the private constructor. A binding exists only when all four are found; otherwise bind
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.PullToZoomListView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class UnitPartListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout inside the root, distinct from rootView even though both have the same
   * class.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's PullToZoomListView, so the zlv_units view in the layout must be that class
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PullToZoomListView zlvUnits;

  private UnitPartListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvTitle,
      @NonNull PullToZoomListView zlvUnits) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.zlvUnits = zlvUnits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitPartListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitPartListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_part_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitPartListActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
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

      id = R.id.zlv_units;
      PullToZoomListView zlvUnits = ViewBindings.findChildViewById(rootView, id);
      if (zlvUnits == null) {
        break missingId;
      }

      return new UnitPartListActivityBinding((RelativeLayout) rootView, rlTitle, tvBack, tvTitle,
          zlvUnits);
    }
    // getResourceName expands the stored id to its full name; for example, a missing zlv_units
    // gives a message ending in id/zlv_units.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
