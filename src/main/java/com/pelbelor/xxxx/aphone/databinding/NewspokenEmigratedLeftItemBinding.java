/*
 * Binds newspoken_emigrated_left_item, a LinearLayout-rooted layout with three required children:
 * a ProgressArc, a SimpleDraweeView and the app's TextView. inflate builds the tree and calls
 * bind, which either fills every field or throws a NullPointerException naming the first missing
 * id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class NewspokenEmigratedLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * newpa_icon must be a ProgressArc in the layout, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ProgressArc newpaIcon;

  @NonNull
  public final SimpleDraweeView newsvUserIcon;

  @NonNull
  public final TextView newtvTalk;

  private NewspokenEmigratedLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressArc newpaIcon, @NonNull SimpleDraweeView newsvUserIcon,
      @NonNull TextView newtvTalk) {
    this.rootView = rootView;
    this.newpaIcon = newpaIcon;
    this.newsvUserIcon = newsvUserIcon;
    this.newtvTalk = newtvTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspokenEmigratedLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true. In that case parent
   * must be non-null for addView.
   */
  @NonNull
  public static NewspokenEmigratedLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspoken_emigrated_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspokenEmigratedLeftItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // The three ids are checked in field order. The first lookup that returns null breaks out with
    // id pointing at that view.
    missingId: {
      id = R.id.newpa_icon;
      ProgressArc newpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (newpaIcon == null) {
        break missingId;
      }

      id = R.id.newsv_user_icon;
      SimpleDraweeView newsvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsvUserIcon == null) {
        break missingId;
      }

      id = R.id.newtv_talk;
      TextView newtvTalk = ViewBindings.findChildViewById(rootView, id);
      if (newtvTalk == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new NewspokenEmigratedLeftItemBinding((LinearLayout) rootView, newpaIcon, newsvUserIcon,
          newtvTalk);
    }
    // Resolves the failing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
