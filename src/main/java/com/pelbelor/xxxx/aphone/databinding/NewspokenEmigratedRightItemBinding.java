/*
 * Binds newspoken_emigrated_right_item, whose root is a RelativeLayout holding four required
 * children. inflate creates the tree detached and hands it to bind. bind either fills the
 * constructor's fields or throws a NullPointerException naming the first id it did not find. The
 * binding uses the same three child ids as the left-item binding plus newrl_user, and its root
 * type differs.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class NewspokenEmigratedRightItemBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the left-item binding's LinearLayout root. getRoot returns this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressArc newpaIcon;

  @NonNull
  public final RelativeLayout newrlUser;

  @NonNull
  public final SimpleDraweeView newsvUserIcon;

  @NonNull
  public final TextView newtvTalk;

  /**
   * Called only from bind. newpaIcon, newrlUser, newsvUserIcon and newtvTalk arrive in the same
   * order in which bind looks them up.
   */
  private NewspokenEmigratedRightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressArc newpaIcon, @NonNull RelativeLayout newrlUser,
      @NonNull SimpleDraweeView newsvUserIcon, @NonNull TextView newtvTalk) {
    this.rootView = rootView;
    this.newpaIcon = newpaIcon;
    this.newrlUser = newrlUser;
    this.newsvUserIcon = newsvUserIcon;
    this.newtvTalk = newtvTalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspokenEmigratedRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent afterwards only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static NewspokenEmigratedRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspoken_emigrated_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspokenEmigratedRightItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks out with id left at that view. For example, when newpa_icon resolves
    // but newrl_user does not, the message names newrl_user.
    missingId: {
      id = R.id.newpa_icon;
      ProgressArc newpaIcon = ViewBindings.findChildViewById(rootView, id);
      if (newpaIcon == null) {
        break missingId;
      }

      id = R.id.newrl_user;
      RelativeLayout newrlUser = ViewBindings.findChildViewById(rootView, id);
      if (newrlUser == null) {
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

      // The cast requires the layout's top element to be a RelativeLayout. A tree rooted in any
      // other type throws a ClassCastException even when all four children were found.
      return new NewspokenEmigratedRightItemBinding((RelativeLayout) rootView, newpaIcon, newrlUser,
          newsvUserIcon, newtvTalk);
    }
    // getResourceName gives the readable id name for the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
