/*
 * Wraps the calendar_week_cell_view layout, whose root is a SquareCellView with no bound children,
 * so the binding holds only that root. The inflate overloads inflate the layout, attach it if
 * asked, and pass it to bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flexiblecalendar.view.SquareCellView;
import com.pelbelor.xxxx.aphone.R;

public final class CalendarWeekCellViewBinding implements ViewBinding {
  @NonNull
  private final SquareCellView rootView;

  private CalendarWeekCellViewBinding(@NonNull SquareCellView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. That happens in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calendar_week_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekCellViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new CalendarWeekCellViewBinding((SquareCellView) rootView);
  }
}
