/*
 * Wraps the gift_item layout, a RelativeLayout root with a single required SimpleDraweeView child.
 * The inflate overloads load the layout, optionally add it to a parent, and pass the root to bind.
 * bind finds the icon view by id and fails with the missing id's name if it is absent.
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

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding holds; a SimpleDraweeView is Fresco's image view, so images are
   * set through it rather than through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView sdGiftIcon;

  private GiftItemBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView sdGiftIcon) {
    this.rootView = rootView;
    this.sdGiftIcon = sdGiftIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RelativeLayout root, not the parent, because attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A view with this id that is not a SimpleDraweeView makes the generic lookup throw
      // ClassCastException on assignment.
      id = R.id.sd_gift_icon;
      SimpleDraweeView sdGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdGiftIcon == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new GiftItemBinding((RelativeLayout) rootView, sdGiftIcon);
    }
    // Only reached when sd_gift_icon was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
