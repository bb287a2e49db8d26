/*
 * Gives typed access to the dialog_choose_class layout, which has the city chooser's set of views
 * plus a school-name TextView: stripe, FrameLayout, HorizontalScrollView, RadioGroup, RecyclerView
 * and top ImageView under a LinearLayout root. Both inflate overloads end in bind, which checks
 * the seven ids in turn and throws on the first absent one. A successful result therefore has
 * every public field set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogChooseClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blueStripe;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain android.widget.TextView, not the ABCTimeTextView used in the buy dialog; a view of any
   * subclass at tv_school_name still binds.
   */
  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final ImageView viewTop;

  /**
   * Private: bind is the single caller, so the constructor itself does no null checks.
   */
  private DialogChooseClassBinding(@NonNull LinearLayout rootView, @NonNull View blueStripe,
      @NonNull FrameLayout flTop, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSchoolName, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.blueStripe = blueStripe;
    this.flTop = flTop;
    this.horizontalScrollView = horizontalScrollView;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvSchoolName = tvSchoolName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params here. The explicit addView below is the sole
    // attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps straight to the throw, leaving id at the lookup that failed, e.g.
    // tv_school_name if only that view is missing.
    missingId: {
      id = R.id.blue_stripe;
      View blueStripe = ViewBindings.findChildViewById(rootView, id);
      if (blueStripe == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting to LinearLayout succeeds only when rootView is one; any other root class throws
      // ClassCastException even though every child was found.
      return new DialogChooseClassBinding((LinearLayout) rootView, blueStripe, flTop,
          horizontalScrollView, radioGroup, recyclerView, tvSchoolName, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
