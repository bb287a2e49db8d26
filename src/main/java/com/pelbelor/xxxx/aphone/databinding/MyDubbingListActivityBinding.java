/*
 * Binds the my_dubbing_list_activity layout: a LinearLayout root with three required children,
 * ft_dub_list, rl_title and tv_back. inflate builds the tree and calls bind, which checks the ids
 * in that order. bind throws a NullPointerException naming the first missing id, or otherwise
 * stores all three through the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MyDubbingListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ftDubList;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * tvBack is the imported app class ui.normal.TextView, not android.widget.TextView, so the
   * layout must use that class under tv_back.
   */
  @NonNull
  public final TextView tvBack;

  private MyDubbingListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ftDubList, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ftDubList = ftDubList;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDubbingListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDubbingListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that only when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.my_dubbing_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDubbingListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ft_dub_list;
      FrameLayout ftDubList = ViewBindings.findChildViewById(rootView, id);
      if (ftDubList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when all three children exist.
      return new MyDubbingListActivityBinding((LinearLayout) rootView, ftDubList, rlTitle, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
