/*
 * Binds the item_class_exact_search_result_list layout, a RelativeLayout root. Its join button and
 * text views are the app's own Button and TextView classes from ui.normal, not the android.widget
 * ones; it also holds a divider View and two LinearLayout containers. Both inflate overloads end
 * in bind, which resolves the eight children one by one in a fixed order and throws on the first
 * absent id, so an instance never holds a null field. Callers read the public final fields
 * directly, and the binding keeps no other state.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ItemClassExactSearchResultListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvClassCode;

  /**
   * Typed as a LinearLayout container. The class code text itself is bound separately as
   * tvClassCode, and tvClassNameLayout pairs with tvClassName in the same way.
   */
  @NonNull
  public final LinearLayout tvClassCodeLayout;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final LinearLayout tvClassNameLayout;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentCount;

  private ItemClassExactSearchResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnJoin, @NonNull View line, @NonNull TextView tvClassCode,
      @NonNull LinearLayout tvClassCodeLayout, @NonNull TextView tvClassName,
      @NonNull LinearLayout tvClassNameLayout, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentCount) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.line = line;
    this.tvClassCode = tvClassCode;
    this.tvClassCodeLayout = tvClassCodeLayout;
    this.tvClassName = tvClassName;
    this.tvClassNameLayout = tvClassNameLayout;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentCount = tvStudentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassExactSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassExactSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the row, not the parent, is the view returned. Attaching
    // happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_exact_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassExactSearchResultListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to the view just tried, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_class_code;
      // The result is cast to the app's TextView through the generic return type, so a view of
      // another class under this id, android.widget.TextView included, fails with
      // ClassCastException here.
      TextView tvClassCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCode == null) {
        break missingId;
      }

      id = R.id.tv_class_code_layout;
      LinearLayout tvClassCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_layout;
      LinearLayout tvClassNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The root is cast to RelativeLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new ItemClassExactSearchResultListBinding((RelativeLayout) rootView, btnJoin, line,
          tvClassCode, tvClassCodeLayout, tvClassName, tvClassNameLayout, tvSchoolName,
          tvStudentCount);
    }
    // Example: a layout lacking tv_student_count passes the first seven checks, then breaks with
    // id set to R.id.tv_student_count, and the message reports that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
