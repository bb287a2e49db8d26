/*
 * Binds activity_scan_text_layout to a LinearLayout root and two text views. inflate creates the
 * view tree unattached, optionally adds it to parent, and hands it to bind. bind fills both fields
 * or throws, naming the first id it cannot find.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityScanTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The imported TextView is the app's ui.normal class, so tvBack has that type. tvContent is
   * spelled out as the platform android.widget.TextView.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final android.widget.TextView tvContent;

  private ActivityScanTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack,
      @NonNull android.widget.TextView tvContent) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTextLayoutBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_back;
      // findChildViewById returns whatever View subtype the assignment asks for. A view of the
      // wrong class under tv_back therefore surfaces here as a ClassCastException, not as the
      // missing-view error.
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // With both views found, the root is cast to LinearLayout, which the layout's root element
      // has to be.
      return new ActivityScanTextLayoutBinding((LinearLayout) rootView, tvBack, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
