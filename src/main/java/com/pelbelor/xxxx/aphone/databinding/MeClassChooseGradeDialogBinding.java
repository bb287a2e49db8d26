/*
 * Wraps the grade-choice dialog layout, a ScrollView root holding six grade buttons and a save
 * button, as typed fields. The Button type comes from the app's ui.normal package. inflate reads
 * me_class_choose_grade_dialog and passes the root to bind. bind looks up the seven buttons in
 * order and calls the private constructor only if all are found. Unlike the confirm dialogs,
 * getRoot returns the ScrollView itself.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class MeClassChooseGradeDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrade1;

  @NonNull
  public final Button btnGrade2;

  @NonNull
  public final Button btnGrade3;

  @NonNull
  public final Button btnGrade4;

  @NonNull
  public final Button btnGrade5;

  @NonNull
  public final Button btnGrade6;

  @NonNull
  public final Button btnSave;

  /**
   * Only bind calls this, after all seven lookups return views, so every button field is non-null
   * on any instance.
   */
  private MeClassChooseGradeDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnGrade1,
      @NonNull Button btnGrade2, @NonNull Button btnGrade3, @NonNull Button btnGrade4,
      @NonNull Button btnGrade5, @NonNull Button btnGrade6, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.btnGrade1 = btnGrade1;
    this.btnGrade2 = btnGrade2;
    this.btnGrade3 = btnGrade3;
    this.btnGrade4 = btnGrade4;
    this.btnGrade5 = btnGrade5;
    this.btnGrade6 = btnGrade6;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeClassChooseGradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout_* attributes give it no LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeClassChooseGradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes LayoutParams, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.me_class_choose_grade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeClassChooseGradeDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Buttons are checked from grade1 to grade6, then save. For example, if btn_grade4 is missing,
    // three buttons are found first, the message names btn_grade4, and the grade5, grade6 and save
    // lookups never run.
    missingId: {
      id = R.id.btn_grade1;
      Button btnGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade1 == null) {
        break missingId;
      }

      id = R.id.btn_grade2;
      Button btnGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade2 == null) {
        break missingId;
      }

      id = R.id.btn_grade3;
      Button btnGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade3 == null) {
        break missingId;
      }

      id = R.id.btn_grade4;
      Button btnGrade4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade4 == null) {
        break missingId;
      }

      id = R.id.btn_grade5;
      Button btnGrade5 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade5 == null) {
        break missingId;
      }

      id = R.id.btn_grade6;
      Button btnGrade6 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade6 == null) {
        break missingId;
      }

      // btn_save is looked up last, so it is reported only when all six grade buttons are present.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This cast requires a ScrollView root; a root of any other type throws ClassCastException
      // after all seven lookups have passed.
      return new MeClassChooseGradeDialogBinding((ScrollView) rootView, btnGrade1, btnGrade2,
          btnGrade3, btnGrade4, btnGrade5, btnGrade6, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
