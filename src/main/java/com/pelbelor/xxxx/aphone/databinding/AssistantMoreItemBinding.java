/*
 * Binds the assistant list item layout: it looks up a selection ImageView and a name TextView by
 * id, and exposes the FrameLayout root twice, as getRoot and as tvRound. bind checks the two
 * children in order and stops at the first missing one, so the exception names only that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class AssistantMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAssistantSelected;

  @NonNull
  public final TextView tvAssistantName;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final FrameLayout tvRound;

  private AssistantMoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAssistantSelected, @NonNull TextView tvAssistantName,
      @NonNull FrameLayout tvRound) {
    this.rootView = rootView;
    this.ivAssistantSelected = ivAssistantSelected;
    this.tvAssistantName = tvAssistantName;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching, when asked, happens
    // next, so bind still gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.assistant_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMoreItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Example: if iv_assistant_selected is present but tv_assistant_name is not, id holds
      // R.id.tv_assistant_name at the break, and that name appears in the message.
      id = R.id.iv_assistant_selected;
      ImageView ivAssistantSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantSelected == null) {
        break missingId;
      }

      id = R.id.tv_assistant_name;
      TextView tvAssistantName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantName == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never be reported missing. A root that is not
      // a FrameLayout fails this cast with ClassCastException.
      FrameLayout tvRound = (FrameLayout) rootView;

      return new AssistantMoreItemBinding((FrameLayout) rootView, ivAssistantSelected,
          tvAssistantName, tvRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
