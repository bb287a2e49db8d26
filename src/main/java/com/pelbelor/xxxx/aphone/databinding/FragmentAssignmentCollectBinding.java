/*
 * Binds the fragment_assignment_collect layout, exposing its RelativeLayout root and one required
 * PullableListView. inflate inflates detached, optionally adds the root to the parent and
 * delegates to bind. bind finds plv_books among the root's descendants or throws a
 * NullPointerException naming the absent ID.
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

import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;

public final class FragmentAssignmentCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullableListView plvBooks;

  private FragmentAssignmentCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull PullableListView plvBooks) {
    this.rootView = rootView;
    this.plvBooks = plvBooks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_assignment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The generic lookup casts to the declared type, so a view with this ID but a different
      // class fails here with ClassCastException.
      PullableListView plvBooks = ViewBindings.findChildViewById(rootView, R.id.plv_books);
      if (plvBooks == null) {
        id = R.id.plv_books;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new FragmentAssignmentCollectBinding((RelativeLayout) rootView, plvBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
