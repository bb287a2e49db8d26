/*
 * Wraps the calendar_date_cell_view layout, whose root is an EventCountCellView with no child
 * views bound, so the binding holds only the root. inflate produces the view and bind checks it
 * and casts it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flexiblecalendar.view.EventCountCellView;
import com.pelbelor.xxxx.aphone.R;

public final class CalendarDateCellViewBinding implements ViewBinding {
  @NonNull
  private final EventCountCellView rootView;

  private CalendarDateCellViewBinding(@NonNull EventCountCellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EventCountCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDateCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDateCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_date_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDateCellViewBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so a null root is rejected here with a NullPointerException
    // naming rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an EventCountCellView.
    return new CalendarDateCellViewBinding((EventCountCellView) rootView);
  }
}
