/*
 * Holds the add-user-tag screen's views, a root LinearLayout with one input field and three text
 * views, as typed final fields. Both inflate overloads build the tree from
 * R.layout.activity_add_user_tag and pass it to bind. bind looks up each child by id and
 * constructs the holder only when all four are found, so its @NonNull fields are never null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityAddUserTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  private ActivityAddUserTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputTag,
      @NonNull TextView tvAdd, @NonNull TextView tvBack, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etInputTag = etInputTag;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent rather than the
    // layout's root. Adding the root manually below keeps bind working on the right view, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. For example, if
    // et_input_tag is found but tv_add is not, the exception below names tv_add.
    missingId: {
      id = R.id.et_input_tag;
      EditText etInputTag = ViewBindings.findChildViewById(rootView, id);
      if (etInputTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a view that is not a LinearLayout.
      return new ActivityAddUserTagBinding((LinearLayout) rootView, etInputTag, tvAdd, tvBack,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
