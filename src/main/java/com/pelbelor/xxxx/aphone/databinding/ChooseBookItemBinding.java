/*
 * Binds the chooseBookItem layout: its LinearLayout root and one required child typed as the app's
 * own Button from the ui.normal package. The inflate overloads build the view tree and pass it to
 * bind. bind resolves the child by id and constructs the binding only if the child exists,
 * otherwise it throws with the id's resource name.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class ChooseBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGrade;

  private ChooseBookItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnGrade) {
    this.rootView = rootView;
    this.btnGrade = btnGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. Attaching is done
    // separately, and then parent must be non-null.
    View root = inflater.inflate(R.layout.choose_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_grade;
      // The found view must be an instance of the app's Button class; a view of another class
      // under this id throws ClassCastException.
      Button btnGrade = ViewBindings.findChildViewById(rootView, id);
      if (btnGrade == null) {
        break missingId;
      }

      return new ChooseBookItemBinding((LinearLayout) rootView, btnGrade);
    }
    // Runs only after the break above, turning the numeric id into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
