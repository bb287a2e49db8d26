/*
 * Binds the lw_grade_volume_dialog_layout tree, a FrameLayout root holding two radio groups, two
 * radio buttons, a FrameLayout, an ImageView, and title and confirm text views. inflate produces
 * the views and passes the root to bind, which resolves all eight children by id in a fixed order
 * and throws on the first one that is absent. rgGrade is exposed only as a group, with no fields
 * for any buttons inside it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class LwGradeVolumeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RadioButton rbVolumeDown;

  @NonNull
  public final RadioButton rbVolumeUp;

  @NonNull
  public final RadioGroup rgGrade;

  @NonNull
  public final RadioGroup rgVolume;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewTop;

  private LwGradeVolumeDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTop, @NonNull RadioButton rbVolumeDown,
      @NonNull RadioButton rbVolumeUp, @NonNull RadioGroup rgGrade, @NonNull RadioGroup rgVolume,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.rbVolumeDown = rbVolumeDown;
    this.rbVolumeUp = rbVolumeUp;
    this.rgGrade = rgGrade;
    this.rgVolume = rgVolume;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwGradeVolumeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwGradeVolumeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs for its FrameLayout cast. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.lw_grade_volume_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwGradeVolumeDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its id before searching, so after a break, id always names the view that
    // was not found. The block ends with a return, so the code after it runs only on a miss.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // For example, with fl_top present and rb_volume_down absent, the block exits here and the
      // message names the rb_volume_down id, leaving the other six unchecked.
      id = R.id.rb_volume_down;
      RadioButton rbVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (rbVolumeDown == null) {
        break missingId;
      }

      id = R.id.rb_volume_up;
      RadioButton rbVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (rbVolumeUp == null) {
        break missingId;
      }

      id = R.id.rg_grade;
      RadioGroup rgGrade = ViewBindings.findChildViewById(rootView, id);
      if (rgGrade == null) {
        break missingId;
      }

      id = R.id.rg_volume;
      RadioGroup rgVolume = ViewBindings.findChildViewById(rootView, id);
      if (rgVolume == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and this line is reached only after all eight
      // lookups returned non-null views.
      return new LwGradeVolumeDialogLayoutBinding((FrameLayout) rootView, flTop, rbVolumeDown,
          rbVolumeUp, rgGrade, rgVolume, tvConfirm, tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
