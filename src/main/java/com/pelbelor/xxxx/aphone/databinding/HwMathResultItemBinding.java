/*
 * Binds the hw_math_result_item layout, an ImageView and a LaTexTextView, by inflating it directly
 * into a required parent. inflate adds the layout's content to parent and binds parent, so getRoot
 * returns the caller's own container rather than a new view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;

public final class HwMathResultItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LaTexTextView ltvResult;

  private HwMathResultItemBinding(@NonNull View rootView, @NonNull ImageView ivResult,
      @NonNull LaTexTextView ltvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.ltvResult = ltvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HwMathResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are added into it and it then becomes the
    // binding's root; a null gets a named exception here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hw_math_result_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HwMathResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Assigning the id first means a break leaves id on the lookup that failed; if iv_result is
      // found and ltv_result is not, the message names ltv_result.
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ltv_result;
      LaTexTextView ltvResult = ViewBindings.findChildViewById(rootView, id);
      if (ltvResult == null) {
        break missingId;
      }

      return new HwMathResultItemBinding(rootView, ivResult, ltvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
