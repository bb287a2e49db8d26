/*
 * Binds the item_chinese_word_write_result layout, whose root is a LinearLayout holding a
 * ChineseFontTextView and a plain TextView. Both inflate overloads route through bind. bind checks
 * the two children in turn and throws on the first one missing, so a returned binding never has a
 * null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class ItemChineseWordWriteResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseFontTextView tvRightWord;

  @NonNull
  public final TextView tvSpell;

  private ItemChineseWordWriteResultBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseFontTextView tvRightWord, @NonNull TextView tvSpell) {
    this.rootView = rootView;
    this.tvRightWord = tvRightWord;
    this.tvSpell = tvSpell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseWordWriteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseWordWriteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the binding always wraps the inflated row. With
    // attachToParent true the row is added to parent by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_chinese_word_write_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseWordWriteResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, the error message reports the
      // view that was actually absent.
      id = R.id.tv_right_word;
      ChineseFontTextView tvRightWord = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWord == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's narrowed return type. A layout with a
      // different root class fails here with ClassCastException.
      return new ItemChineseWordWriteResultBinding((LinearLayout) rootView, tvRightWord, tvSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
