/*
 * Binds the activity_ok_http_demo layout. inflate creates the tree and passes its root to bind,
 * which requires a FrameLayout root and one Button with id btn_post, then wraps both in a binding
 * whose fields are fixed at construction.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityOkHttpDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPost;

  private ActivityOkHttpDemoBinding(@NonNull FrameLayout rootView, @NonNull Button btnPost) {
    this.rootView = rootView;
    this.btnPost = btnPost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOkHttpDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOkHttpDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root and use parent only for layout parameters.
    // Attaching, if requested, is done by the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ok_http_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOkHttpDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_post;
      // A view with id btn_post that is not a Button throws ClassCastException on this assignment
      // instead of reaching the null check.
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      return new ActivityOkHttpDemoBinding((FrameLayout) rootView, btnPost);
    }
    // Reached only through the break, so id is btn_post here and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
