/*
 * Binds the five child views of the activity_assistant_more layout to public final fields. Callers
 * get an instance from inflate, which delegates to bind, or from bind on an existing
 * ConstraintLayout root. bind checks each view in declaration order and throws on the first one
 * missing, so no half-built instance is ever returned. The fields match
 * ActivityAssistantMore2Binding exactly; only the layout resource differs.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityAssistantMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Only located, not configured. Any layout manager and adapter must be set by the code using
   * this binding.
   */
  @NonNull
  public final RecyclerView rvAssistantMore;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private ActivityAssistantMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvAssistantMore,
      @NonNull TextView tvBack, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.rvAssistantMore = rvAssistantMore;
    this.tvBack = tvBack;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. With
    // false, parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_assistant_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view. If only
    // tv_commit is absent, the first three checks pass, the fourth breaks, and the message names
    // tv_commit while tv_title is skipped.
    missingId: {
      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_assistant_more;
      RecyclerView rvAssistantMore = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistantMore == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found when control gets here. A root that is not a ConstraintLayout
      // fails this cast.
      return new ActivityAssistantMoreBinding((ConstraintLayout) rootView, rlHead, rvAssistantMore,
          tvBack, tvCommit, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
