/*
 * Binds empty_ai_view, whose root must be a LinearLayout, to a holder with a Button and the app's
 * own TextView, both looked up by ID below the root. Instances come from the static factories. The
 * inflate overloads inflate the layout and pass its root to bind, which builds the instance once
 * every required child is found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class EmptyAiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEngAiDoNow;

  @NonNull
  public final TextView tvEngAiEmpty;

  /**
   * Private, so the only instances are those bind creates after its null checks.
   */
  private EmptyAiViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnEngAiDoNow,
      @NonNull TextView tvEngAiEmpty) {
    this.rootView = rootView;
    this.btnEngAiDoNow = btnEngAiDoNow;
    this.tvEngAiEmpty = tvEngAiEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_ai_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAiViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_eng_ai_do_now;
      Button btnEngAiDoNow = ViewBindings.findChildViewById(rootView, id);
      if (btnEngAiDoNow == null) {
        break missingId;
      }

      id = R.id.tv_eng_ai_empty;
      TextView tvEngAiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEngAiEmpty == null) {
        break missingId;
      }

      return new EmptyAiViewBinding((LinearLayout) rootView, btnEngAiDoNow, tvEngAiEmpty);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so a missing button
    // is reported as package:id/btn_eng_ai_do_now in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
