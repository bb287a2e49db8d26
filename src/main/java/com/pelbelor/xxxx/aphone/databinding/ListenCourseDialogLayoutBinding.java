/*
 * Binds the listen_course_dialog_layout layout. inflate builds the view tree from the resource and
 * passes the root to bind. bind resolves a header ConstraintLayout, a ListView and two text views
 * by id and keeps them with the ConstraintLayout root. If any of them is missing, binding aborts
 * with an exception that names the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ListenCourseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ListView tlv;

  @NonNull
  public final TextView tvHead;

  /**
   * This field is the platform TextView, unlike tvHead, which uses the app's own TextView class.
   * Each layout element must match its declared type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final android.widget.TextView tvTeachType;

  private ListenCourseDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ListView tlv, @NonNull TextView tvHead,
      @NonNull android.widget.TextView tvTeachType) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.tlv = tlv;
    this.tvHead = tvHead;
    this.tvTeachType = tvTeachType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listen_course_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenCourseDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order cl_head, tlv, tv_head, tv_teach_type. The first null skips straight
    // past the return to the throw, so views found earlier are dropped.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.tlv;
      ListView tlv = ViewBindings.findChildViewById(rootView, id);
      if (tlv == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_teach_type;
      android.widget.TextView tvTeachType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachType == null) {
        break missingId;
      }

      return new ListenCourseDialogLayoutBinding((ConstraintLayout) rootView, clHead, tlv, tvHead,
          tvTeachType);
    }
    // getResourceName returns the name in package:type/entry form, so a missing tlv gives a
    // message ending in id/tlv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
