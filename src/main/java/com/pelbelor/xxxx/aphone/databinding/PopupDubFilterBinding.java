/*
 * Binds a filter popup layout: a FrameLayout root with two RecyclerViews and a cancel and a
 * confirm text view. inflate builds the layout and passes its root to bind. bind looks up the four
 * children by id in declaration order and throws, naming the first missing one, so a returned
 * binding always has every field set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class PopupDubFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHard;

  @NonNull
  public final RecyclerView rvTime;

  /**
   * This TextView is the app's own com.pelbelor.xxxx.aphone.ui.normal.TextView, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopupDubFilterBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvHard,
      @NonNull RecyclerView rvTime, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvHard = rvHard;
    this.rvTime = rvTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout params, then attaches the
    // root manually. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dub_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDubFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every search is preceded by an id assignment, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.rv_hard;
      RecyclerView rvHard = ViewBindings.findChildViewById(rootView, id);
      if (rvHard == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The lookup result is assigned to the app's own TextView type, so a view of a different
      // class at tv_cancel throws ClassCastException rather than returning null.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopupDubFilterBinding((FrameLayout) rootView, rvHard, rvTime, tvCancel, tvConfirm);
    }
    // Maps the numeric id to its resource name so the failure message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
